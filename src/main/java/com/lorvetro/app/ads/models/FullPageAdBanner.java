/*
 * Full-page ad that wraps an Ad Manager banner view alongside the shared slot, timing and position
 * data.
 */
package com.lorvetro.app.ads.models;

import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.lorvetro.app.network.models.config.AdSlot;

/**
 * Full page banner ad model
 */

public class FullPageAdBanner extends FullPageAd {

    private AdManagerAdView adManagerView;

    public FullPageAdBanner(AdSlot adSlot, long startTime, long endTime, boolean enabled, int position, AdManagerAdView adManagerView) {
        super(adSlot, startTime, endTime, enabled, position);
        this.adManagerView = adManagerView;
    }

    public AdManagerAdView getAdManagerView() {
        return adManagerView;
    }

    /**
     * Gives an empty string, not null, when no view was supplied.
     */
    public String getAdUnitId() {
        return adManagerView != null ? adManagerView.getAdUnitId() : "";
    }

}
