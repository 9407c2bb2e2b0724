/*
 * Loads an ad slide's image and passes clicks back to the fragment. loadImage asks Glide for the
 * image at its original size instead of scaling it to the view. onAdClicked sends the click URL
 * through the navigator, whose onImageClicked in the fragment reports the ad click.
 */
package com.lorvetro.app.ui.fragments;

import static com.bumptech.glide.request.target.Target.SIZE_ORIGINAL;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.lorvetro.app.application.GlideApp;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.ui.base.BaseFragmentVM;

public class FullPageAdSlideFragmentVM extends BaseFragmentVM<FullPageAdSlideFragmentNavigator> {

  public FullPageAdSlideFragmentVM(FullPageAdSlideFragmentNavigator navigator,
                                   Context context, Activity activity) {
    super(navigator, context, activity);
    InShortsApp.getInstance().getAppComponent().inject(this);
  }

  void loadImage(String imageUrl, ImageView imageView) {
    GlideApp.with(context)
        .load(imageUrl)
        .override(SIZE_ORIGINAL, SIZE_ORIGINAL)
        .into(imageView);
  }

  void onAdClicked(String adImageUrl) {
    data.onImageClicked(adImageUrl);
  }
}
