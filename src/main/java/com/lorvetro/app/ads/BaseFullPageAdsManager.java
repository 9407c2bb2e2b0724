/*
 * Declares the callbacks a full-page ad manager must handle on top of the Google loader listener:
 * an ad being shown, a custom ad being opened or clicked with a URL, and tracking which custom ad
 * is current.
 */
package com.lorvetro.app.ads;

import com.lorvetro.app.ads.models.FullPageAd;
import com.lorvetro.app.ads.models.FullPageAdCustom;

/**
 * Base full page ads manager
 */
public abstract class BaseFullPageAdsManager implements GoogleAdLoader.GoogleAdListener {
    public abstract void onFullPageAdShown(final FullPageAd currentAd);

    public abstract void onCustomAdOpened(final FullPageAdCustom fullPageAdCustom);

    public abstract void onCustomAdClickedWithUrl(final FullPageAdCustom fullPageAdCustom, final String url);

    public abstract void setCurrentCustomAd(final FullPageAdCustom fullPageAdCustom, boolean isAdClicked);
}
