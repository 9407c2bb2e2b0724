/*
 * Exposes a DotsIndicator as its ViewBinding root. With no bind or inflate method here, getRoot
 * just returns the rootView field.
 */
package com.solnotra.sdk.magazine.databinding;

import androidx.viewbinding.ViewBinding;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class MagazinesdkPageIndicatorsShiftBinding implements ViewBinding {
    private DotsIndicator rootView;

    @Override
    public DotsIndicator getRoot() {
        return this.rootView;
    }
}
