/*
 * Wraps a NewsCardData as a NEWS feed card and exposes its story and that story's id. The feed
 * attaches analytics data for the stack ad, top ad, bottom bar and overlay through setters, and
 * getStackAd and getTopAd read the ads back out of that data. The is-checks sort the card by the
 * story's question or by the model's bottom type string, and each returns false when the model is
 * null.
 */
package com.lorvetro.app.models.cards;

import com.lorvetro.app.ads.models.StackAd;
import com.lorvetro.app.ads.models.TopAd;
import com.lorvetro.app.database.dao.News;
import com.lorvetro.app.models.AdAnalyticsData;
import com.lorvetro.app.models.BottomBarAnalyticsData;
import com.lorvetro.app.models.NewsCardData;
import com.lorvetro.app.models.TopAdAnalyticsData;
import com.lorvetro.app.models.overlay.OverlayAnalyticsData;

/**
 * A news story in the feed. The analytics data of the ads and panels shown on it are kept on the
 * card; the bottom type of its model tells which bottom panel it carries.
 */
public class NewsCard extends Card<NewsCardData> {

    /**
     * Transient, so Java serialization and Gson's defaults skip these four fields, and a card
     * rebuilt that way starts with all of them null.
     */
    private transient AdAnalyticsData adAnalyticsData;
    private transient TopAdAnalyticsData topAdAnalyticsData;
    private transient BottomBarAnalyticsData bottomBarAnalyticsData;
    private transient OverlayAnalyticsData overlayAnalyticsData;

    public NewsCard(NewsCardData newsCardData) {
        super(Type.NEWS, newsCardData);
    }

    public NewsCard(News news) {
        this(new NewsCardData(news));
    }

    public News getNews() {
        return this.model.news;
    }

    /**
     * Unlike isPollCard, this does not guard against nulls and throws if the model or its news is
     * null.
     */
    public String getId() {
        return this.model.news.getNewsId();
    }

    public AdAnalyticsData getAdAnalyticsData() {
        return adAnalyticsData;
    }

    public void setAdAnalyticsData(AdAnalyticsData adAnalyticsData) {
        this.adAnalyticsData = adAnalyticsData;
    }

    public TopAdAnalyticsData getTopAdAnalyticsData() {
        return topAdAnalyticsData;
    }

    public void setTopAdAnalyticsData(TopAdAnalyticsData topAdAnalyticsData) {
        this.topAdAnalyticsData = topAdAnalyticsData;
    }

    public BottomBarAnalyticsData getBottomBarAnalyticsData() {
        return bottomBarAnalyticsData;
    }

    public void setBottomBarAnalyticsData(BottomBarAnalyticsData bottomBarAnalyticsData) {
        this.bottomBarAnalyticsData = bottomBarAnalyticsData;
    }

    public OverlayAnalyticsData getOverlayAnalyticsData() {
        return overlayAnalyticsData;
    }

    public void setOverlayAnalyticsData(OverlayAnalyticsData overlayAnalyticsData) {
        this.overlayAnalyticsData = overlayAnalyticsData;
    }

    /**
     * The stack ad last shown on this card, or null.
     */
    public StackAd getStackAd() {
        // Null until setAdAnalyticsData has been called with data.
        return adAnalyticsData != null ? adAnalyticsData.getStackAd() : null;
    }

    /**
     * The top ad last shown on this card, or null.
     */
    public TopAd getTopAd() {
        return topAdAnalyticsData != null ? topAdAnalyticsData.getTopAd() : null;
    }

    public boolean isPollCard() {
        return this.model != null && this.model.news != null && this.model.news.getQuestion() != null;
    }

    public boolean isLiveScoreCard() {
        return "LIVE_SCORE".equals(bottomType());
    }

    public boolean isDeckCard() {
        // Both the CARD_DECK type and a non-empty footer deck id are needed. A null model gives a
        // null bottom type, so the first test fails and short-circuits before getFooterDeckId
        // could run on it.
        return "CARD_DECK".equals(bottomType()) && this.model.getFooterDeckId() != null
                && !this.model.getFooterDeckId().isEmpty();
    }

    public boolean isStocksButtonView() {
        return "STOCK_BUTTON".equals(bottomType());
    }

    public boolean isStocksView() {
        return "STOCKS".equals(bottomType());
    }

    /**
     * Null when the model is null, which makes every bottom-type check false because each compares
     * with the constant on the left.
     */
    private String bottomType() {
        return this.model != null ? this.model.getBottomType() : null;
    }
}
