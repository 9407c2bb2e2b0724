/*
 * Adds stack-ad callbacks for shown, clicked and click-URL events on top of the stack loader
 * listener.
 */
package com.lorvetro.app.ads;

import com.lorvetro.app.ads.models.StackAd;

/**
 * Base stack ads manager
 */
public abstract class BaseStackAdsManager implements StackAdLoader.StackAdListener {
    public abstract void onStackAdShown(StackAd stackAd);

    public abstract void onStackAdClicked(StackAd stackAd);

    public abstract void onStackAdUrl(String clickUrl);
}
