package com.lorvetro.app.ui.customView.cardView;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lorvetro.app.databinding.CardDfpTwoInOneBinding;

/**
 * Listener for the bottom image load. It holds the card only to call back into it.
 */
class DFPTwoInOneCardView$1 implements RequestListener<Drawable> {
    final DFPTwoInOneCardView cardView;

    DFPTwoInOneCardView$1(DFPTwoInOneCardView view) {
        this.cardView = view;
    }

    /**
     * Posting to playButton makes adjustImageHeight run after the drawable is set and laid out.
     * Returning false lets Glide set the drawable itself.
     */
    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirst) {
        ((CardDfpTwoInOneBinding)this.cardView.binding).playButton.post(() -> this.cardView.adjustImageHeight());
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException glideException, Object model, Target<Drawable> target, boolean isFirst) {
        // Failures change nothing, so the info area keeps its computed height.
        return false;
    }
}
