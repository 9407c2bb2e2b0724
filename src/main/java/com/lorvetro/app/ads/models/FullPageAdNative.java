package com.lorvetro.app.ads.models;

import com.google.android.gms.ads.formats.NativeAd;

/**
 * Represents Full page Ad model for Native ad from AdMob API
 */

public class FullPageAdNative extends FullPageAd {

    private NativeAd nativeAd;

    public NativeAd getNativeAd() {
        return nativeAd;
    }

    /**
     * Starts with no slot, zero start and end times, disabled, at position 0.
     */
    protected FullPageAdNative() {
        super(null, 0, 0, false, 0);
    }

}
