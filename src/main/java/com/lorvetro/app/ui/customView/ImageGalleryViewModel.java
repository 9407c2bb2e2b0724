/*
 * View model for ImageGalleryView: loadImage shows the view's placeholder, then has Glide fetch
 * the URL scaled to the screen and reports completion back through the navigator. It also holds
 * the swipe and drag listeners the view sets in setupGallery, and forwards container clicks to an
 * optional callback.
 */
package com.lorvetro.app.ui.customView;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lorvetro.app.application.GlideApp;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.interfaces.OnDragInterface;
import com.lorvetro.app.interfaces.SwipeTouchActionInterface;
import com.lorvetro.app.ui.base.BaseFrameLayoutVM;

public class ImageGalleryViewModel extends BaseFrameLayoutVM<ImageGalleryViewNavigator> {
    SwipeTouchActionInterface swipeListener;
    OnDragInterface dragListener;

    public ImageGalleryViewModel(ImageGalleryViewNavigator data, Context context) {
        super(data, context);
        InShortsApp.getInstance().getAppComponent().inject(this);
    }

    void loadImage(String url, TouchImageView imageView){
        data.showPlaceholder();
        // The request is sized to the screen's short side by long side with fitCenter, so the
        // picture is decoded to fit a portrait screen rather than at its source resolution.
        GlideApp.with(context)
                .load(url)
                .override(InShortsApp.getScreenShortSidePx(),InShortsApp.getScreenLongSidePx())
                .fitCenter()
                .addListener(new RequestListener<Drawable>() {
                    // Failure and success both call onTransitionReady, so the view reveals itself
                    // and the activity's transition resumes either way; returning false lets Glide
                    // carry on with its default handling of the target.
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        data.onTransitionReady();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        data.onTransitionReady();
                        return false;
                    }
                })
                .into(imageView);
    }


    public void onContainerClick(){
        if(clickCallback!=null)
            clickCallback.onClick();
    }
    public void setClickCallback(ImageContainerClickCallback clickCallback){this.clickCallback=clickCallback;}

    ImageContainerClickCallback clickCallback;

    public interface ImageContainerClickCallback{
        void onClick();
    }
}
