/*
 * Sets up the quick-article indicator on a news card. A tap records a "Quick Article" action with
 * the analytics manager and opens the news link. getIndicatorBounds reports where the indicator
 * sits on screen, and updateVisibility shows it only when the news has extra data. Every method
 * reads the card through the newsCardView field that setNewsCardView assigns, so that call must
 * come first.
 */
package com.lorvetro.app.ui.customView.cardView.newsCardViewHelper;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.ui.customView.cardView.NewsCardView;
import com.lorvetro.app.ui.listeners.DebouncedClickListener;
import com.lorvetro.app.utils.Utilities;

public class QuickArticleIndicatorHelper extends BaseNewsCardViewHelper {

    @Override
    public void setNewsCardView(NewsCardView newsCardView) {
        super.setNewsCardView(newsCardView);
        // The action type is set before openNewsLink so it is already in place when the link
        // opens. The handler is wrapped in DebouncedClickListener with an argument of 300.
        newsCardView.getBinding().cardImageNine.setOnClickListener(new DebouncedClickListener(300, () -> {
            QuickArticleIndicatorHelper.this.newsCardView.getViewModel().analyticsManager.setActionTypeAndFooter("Quick Article", null);
            QuickArticleIndicatorHelper.this.newsCardView.getViewModel().openNewsLink();
        }));
    }

    public Rect getIndicatorBounds() {
        Rect bound = new Rect();
        // getGlobalVisibleRect fills the rectangle with the indicator's visible area in screen
        // coordinates.
        this.newsCardView.getBinding().cardImageNine.getGlobalVisibleRect(bound);
        InShortsApp.getInstance().refreshDisplayInfo();
        // Rect.offset adds its arguments, so these negative values move the rectangle left by the
        // pixel value Utilities.dpToPxWithMetrics gives for 3 and up by the value it gives for 14,
        // using the current display metrics.
        bound.offset(-Utilities.dpToPxWithMetrics(3.0f, this.newsCardView.getViewModel().getContext().getResources().getDisplayMetrics()), -Utilities.dpToPxWithMetrics(14.0f, this.newsCardView.getViewModel().getContext().getResources().getDisplayMetrics()));
        return bound;
    }

    /**
     * The indicator is GONE when the news extra is null or empty, and VISIBLE otherwise.
     */
    public void updateVisibility() {
        if (TextUtils.isEmpty(this.newsCardView.getViewModel().getNewsCard().getModel().news.getExtra())) {
            this.newsCardView.getBinding().cardImageNine.setVisibility(View.GONE);
        } else {
            this.newsCardView.getBinding().cardImageNine.setVisibility(View.VISIBLE);
        }
    }
}
