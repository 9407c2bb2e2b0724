// Stand-in for the Google Mobile Ads SDK (play-services-ads-api), which the registry does not serve.
// Only the members the app calls; an ad request simply fails to load (no fill).
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.widget.FrameLayout;

public final class AdManagerAdView extends FrameLayout {
    private String adUnitId;

    public AdManagerAdView(Context context) {
        super(context);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
