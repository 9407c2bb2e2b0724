/*
 * Exposes a SpringDotsIndicator as its ViewBinding root. With no bind or inflate method here,
 * getRoot just returns the rootView field.
 */
package com.solnotra.sdk.magazine.databinding;

import androidx.viewbinding.ViewBinding;

import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

public final class MagazinesdkPageIndicatorsNormalBinding implements ViewBinding {
    private SpringDotsIndicator rootView;

    @Override
    public SpringDotsIndicator getRoot() {
        return this.rootView;
    }
}
