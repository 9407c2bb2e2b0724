/*
 * Base model for a full-page ad. It holds the configured slot, a start and end time, an enabled
 * flag and a position, and each subclass adds the loaded ad object it wraps. Only position and
 * enabled have public setters.
 */
package com.lorvetro.app.ads.models;

import com.lorvetro.app.network.models.config.AdSlot;

public abstract class FullPageAd {

    protected AdSlot adSlot;
    protected long endTime;
    protected boolean enabled;
    protected int position;
    protected long startTime;

    public FullPageAd(AdSlot adSlot, long startTime, long endTime, boolean enabled, int position) {
        this.adSlot = adSlot;
        this.startTime = startTime;
        this.endTime = endTime;
        this.enabled = enabled;
        this.position = position;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getPosition() {
        return position;
    }

    public AdSlot getAdSlot() {
        return adSlot;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
