/*
 * Holds the observable loading and error flags and the back-press and retry listener slots for
 * CustomNativeView, and loads its images with Glide. Banner and content images load at their
 * original size and are center-cropped. The logo is scaled to fit without cropping.
 */
package com.lorvetro.app.ui.customView;

import android.content.Context;
import android.widget.ImageView;

import androidx.databinding.ObservableBoolean;

import com.bumptech.glide.request.target.ViewTarget;
import com.lorvetro.app.application.GlideApp;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.ui.base.BaseFrameLayoutVM;

public class CustomNativeViewModel extends BaseFrameLayoutVM<CustomNativeViewNavigator> {

    /**
     * Package-private, so the view sets these directly. dispatchBackPress and the view's
     * notifyRetry check them for null before calling them.
     */
    BackPressListener backPressListener;
    RetryListener retryListener;
    public final ObservableBoolean loadingFlag = new ObservableBoolean();
    public final ObservableBoolean errorFlag = new ObservableBoolean();

    public CustomNativeViewModel(final CustomNativeViewNavigator navigator, Context context) {
        super(navigator, context);
        // Injection runs after the base constructor, so injected fields are available from
        // construction on.
        InShortsApp.getInstance().getAppComponent().inject(this);
    }

    void loadBannerImage(final String urlString, final ImageView iconView) {
        GlideApp.with(context).load(urlString).override(ViewTarget.SIZE_ORIGINAL, ViewTarget.SIZE_ORIGINAL).centerCrop().into(iconView);
    }

    void loadImage(final String urlString, final ImageView contentView) {
        GlideApp.with(context).load(urlString).override(ViewTarget.SIZE_ORIGINAL, ViewTarget.SIZE_ORIGINAL).centerCrop().into(contentView);
    }

    /**
     * fitCenter scales the logo to fit inside the view, so its edges are never cropped the way
     * centerCrop crops banners.
     */
    void loadLogoImage(final String urlString, final ImageView iconView) {
        GlideApp.with(context).load(urlString).override(ViewTarget.SIZE_ORIGINAL, ViewTarget.SIZE_ORIGINAL).fitCenter().into(iconView);
    }

    public void dispatchBackPress() {
        if (backPressListener != null) {
            backPressListener.onBackPressed();
        }
    }

    public interface BackPressListener {
        void onBackPressed();
    }

    public interface RetryListener {
        void onRetry();
    }
}
