/*
 * Full-page ad that carries a CustomCard in place of a loaded network ad, alongside the shared
 * slot, timing and position data.
 */
package com.lorvetro.app.ads.models;

import com.lorvetro.app.database.dao.CustomCard;
import com.lorvetro.app.network.models.config.AdSlot;

/**
 * Full page ad backed by a custom card
 */

public class FullPageAdFallback extends FullPageAd {

    /**
     * Package-private, so classes in this package can reach it without the getter.
     */
    CustomCard customCard;

    public FullPageAdFallback(AdSlot adSlot, long startTime, long endTime, boolean enabled, int position, CustomCard customCard) {
        super(adSlot, startTime, endTime, enabled, position);
        this.customCard = customCard;
    }

    public CustomCard getCustomCard() {
        return customCard;
    }

}
