/*
 * Prepares a news card's byline area. When the helper is attached to a card, it gives the card's
 * view animator 300 ms fade-in and fade-out animations and sizes both max-lines text views from a
 * dimension resource. clear() empties both texts and shows the animator's first child again.
 */
package com.lorvetro.app.ui.customView.cardView.newsCardViewHelper;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.lorvetro.app.R;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.ui.customView.cardView.NewsCardView;
import com.lorvetro.app.utils.Utilities;

public class BylineViewHelper extends BaseNewsCardViewHelper {
    /**
     * Static, so every instance hands the same two Animation objects to the animators of the cards
     * it is attached to.
     */
    private static final Animation fadeIn;
    private static final Animation fadeOut;
    private boolean showByline;

    static {
        fadeIn = new AlphaAnimation(0f, 1f);
        fadeOut = new AlphaAnimation(1f, 0f);
        fadeIn.setDuration(300);
        fadeOut.setDuration(300);
    }

    public BylineViewHelper(boolean showByline) {
        this.showByline = showByline;
    }

    @Override
    public void setNewsCardView(NewsCardView newsCardView) {
        super.setNewsCardView(newsCardView);
        newsCardView.getBinding().cardViewAnimator.setInAnimation(fadeIn);
        newsCardView.getBinding().cardViewAnimator.setOutAnimation(fadeOut);
        // The display agent returns the size in pixels and it is applied as pixels, so no further
        // unit conversion happens.
        float textSizePx = InShortsApp.getInstance().getDisplayAgent().getDimensionPx(newsCardView.getBinding().cardRelativeLayout.getContext(), R.dimen.D);
        Utilities.setTextSizePx(newsCardView.getBinding().cardMaxLinesTextOne, textSizePx);
        Utilities.setTextSizePx(newsCardView.getBinding().cardMaxLinesTextTwo, textSizePx);
    }

    public void clear() {
        // Any exception is caught and dropped, for example when clear() is called before a card is
        // set and newsCardView is still null, so clear() never throws.
        try {
            newsCardView.getBinding().cardMaxLinesTextOne.setText("");
            newsCardView.getBinding().cardMaxLinesTextTwo.setText("");
            // Child 0 is shown so a reused card starts from the animator's first view.
            newsCardView.getBinding().cardViewAnimator.setDisplayedChild(0);
        } catch (Exception e) {
        }
    }
}
