/*
 * Card of type VIDEO_NEWS, wrapping a VideoNewsCardData model, with a separately set ad-analytics
 * object and an id read from the model's news row.
 */
package com.lorvetro.app.models.cards;

import com.lorvetro.app.models.AdAnalyticsData;
import com.lorvetro.app.models.VideoNewsCardData;

public class VideoNewsCard extends Card<VideoNewsCardData> {

    /**
     * Transient, so Java serialization skips it and Gson, by default, leaves it out of JSON. It
     * must be set again after a card is rebuilt.
     */
    private transient AdAnalyticsData adAnalyticsData;

    public VideoNewsCard(VideoNewsCardData videoNewsCardData) {
        super(Type.VIDEO_NEWS, videoNewsCardData);
    }

    public AdAnalyticsData getAdAnalyticsData() {
        return adAnalyticsData;
    }

    /**
     * Relies on the model set by the constructor; Card.isSame compares VIDEO_NEWS cards by this
     * same news id.
     */
    public String getId() {
        return this.model.news.getNewsId();
    }

    public void setAdAnalyticsData(AdAnalyticsData adAnalyticsData) {
        this.adAnalyticsData = adAnalyticsData;
    }
}
