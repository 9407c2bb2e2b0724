/*
 * Exposes a WormDotsIndicator as its ViewBinding root. With no bind or inflate method here,
 * getRoot just returns the rootView field.
 */
package com.solnotra.sdk.magazine.databinding;

import androidx.viewbinding.ViewBinding;

import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

public final class MagazinesdkPageIndicatorsWormBinding implements ViewBinding {
    private WormDotsIndicator rootView;

    @Override
    public WormDotsIndicator getRoot() {
        return this.rootView;
    }
}
