/*
 * Glide listener for the video card's thumbnail. On success it posts DFPVideoCardView.onVideoReady
 * to the thumbnail view's queue, so it runs after this callback returns and Glide has set the
 * drawable. Both callbacks return false, which lets Glide still handle the target itself.
 */
package com.lorvetro.app.ui.customView.cardView;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class ThumbnailLoadListener implements RequestListener<Drawable> {
  final DFPVideoCardView cardView;

  ThumbnailLoadListener(DFPVideoCardView cardView) {
    this.cardView = cardView;
  }

  @Override
  public boolean onLoadFailed(GlideException e,
      Object model, Target<Drawable> target, boolean isFirstResource) {
    return false;
  }

  @Override
  public boolean onResourceReady(Drawable resource, Object model,
      Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
    cardView.binding.thumbnailImage.post(() -> {
      cardView.onVideoReady();
    });

    return false;
  }
}
