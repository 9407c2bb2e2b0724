package com.lorvetro.app.models.cards;

import com.lorvetro.app.ads.models.FullPageAd;

/**
 * A full page ad in the feed. isSame compares the ad object by reference.
 */
public class AdCard extends Card<CardData> {

    private FullPageAd ad;

    public AdCard(FullPageAd ad) {
        super(Type.AD);
        this.ad = ad;
    }

    public FullPageAd getAd() {
        return ad;
    }

    public void setAd(FullPageAd ad) {
        this.ad = ad;
    }
}
