/*
 * Base for the news card helpers: keeps the NewsCardView they act on and offers a reset hook that
 * is empty here.
 */
package com.lorvetro.app.ui.customView.cardView.newsCardViewHelper;

import com.lorvetro.app.ui.customView.cardView.NewsCardView;

abstract class BaseNewsCardViewHelper {

    protected NewsCardView newsCardView;

    void reset() {
    }

    public void setNewsCardView(NewsCardView newsCardView) {
        this.newsCardView = newsCardView;
    }
}
