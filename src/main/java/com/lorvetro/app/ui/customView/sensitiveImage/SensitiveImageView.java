/*
 * Shows a blurred copy of an image in the secondary image view and turns the title text into a tap
 * target that calls a handler supplied by the caller. getLayoutId and createViewModel give the
 * base class its layout and a SensitiveImageViewModel tied to this view. loadImage uses binding,
 * so it must run after the base has set up the layout.
 */
package com.lorvetro.app.ui.customView.sensitiveImage;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.Target;
import com.lorvetro.app.R;
import com.lorvetro.app.application.GlideApp;
import com.lorvetro.app.application.GlideOptions;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.databinding.LayoutSensitiveImageBinding;
import com.lorvetro.app.ui.base.BaseConstraintLayout;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class SensitiveImageView extends BaseConstraintLayout<LayoutSensitiveImageBinding, SensitiveImageViewModel>
        implements SensitiveImageNavigator {

    public SensitiveImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public SensitiveImageViewModel createViewModel() {
        return new SensitiveImageViewModel(this, getContext());
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_sensitive_image;
    }

    public void loadImage(String path, String backgroundPath, SensitiveClickHandler clickHandler) {
        // With Glide transformations, the image is first downscaled by the sampling factor, so the
        // blur of radius 16 runs on a bitmap one eighth of the original width and height.
        int radius = 16;
        int sampling = 8;
        // SIZE_ORIGINAL requests the source at its full size rather than the view's size;
        // centerCrop then fits it to the view.
        int width = Target.SIZE_ORIGINAL;
        int height = Target.SIZE_ORIGINAL;
        // The application context ties the request to the app's lifetime rather than this view's
        // host. The background path is used when it is non-empty, and TextUtils.isEmpty treats
        // null like an empty string, so a null or empty background falls back to path.
        GlideApp.with(InShortsApp.getInstance().getApplicationContext())
                .load(!TextUtils.isEmpty(backgroundPath) ? backgroundPath : path)
                .override(width, height)
                .centerCrop()
                .apply(
                        GlideOptions.bitmapTransform(new BlurTransformation(radius, sampling))
                )
                .into(binding.secondaryImage);

        // Each call replaces the previous listener. With a null handler, taps on the title are
        // consumed and nothing happens.
        binding.titleText.setOnClickListener(view -> {
            if (clickHandler != null) {
                clickHandler.onSensitiveImageClick();
            }
        });
    }

    public interface SensitiveClickHandler {
        void onSensitiveImageClick();
    }
}
