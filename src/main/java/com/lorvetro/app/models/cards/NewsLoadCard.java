package com.lorvetro.app.models.cards;

import com.lorvetro.app.network.models.news.NewsTemp;

/**
 * Placeholder for a story that is still being fetched; failed is set when the fetch fails.
 */
public class NewsLoadCard extends Card<CardData> {

    private final NewsTemp newsTemp;

    private boolean failed = false;

    public NewsLoadCard(NewsTemp newsTemp) {
        super(Type.NEWS_LOAD);
        this.newsTemp = newsTemp;
    }

    public NewsTemp getNewsTemp() {
        return newsTemp;
    }

    public boolean isFailed() {
        return failed;
    }

    public void setFailed(boolean failed) {
        this.failed = failed;
    }
}
