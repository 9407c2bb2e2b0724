package com.lorvetro.app.models.cards;

import com.lorvetro.app.database.dao.CustomCard;
import com.lorvetro.app.models.overlay.OverlayAnalyticsData;

/**
 * A custom (interactive) card in the feed; its model is the stored custom card.
 */
public class CustomTypeCard extends Card<CustomCard> {

    private transient OverlayAnalyticsData overlayAnalyticsData;

    public CustomTypeCard(CustomCard customCard) {
        super(Type.CUSTOM, customCard);
    }

    public CustomCard getCustomCard() {
        return this.model;
    }

    /**
     * Same card id that isSame compares. Throws if the model is null.
     */
    public String getId() {
        return this.model.getCardId();
    }

    public OverlayAnalyticsData getOverlayAnalyticsData() {
        return overlayAnalyticsData;
    }

    public void setOverlayAnalyticsData(OverlayAnalyticsData overlayAnalyticsData) {
        this.overlayAnalyticsData = overlayAnalyticsData;
    }
}
