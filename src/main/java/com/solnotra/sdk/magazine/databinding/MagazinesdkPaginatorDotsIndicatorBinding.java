/*
 * Binds a layout that is inflated straight into a given parent, and uses that parent as the
 * binding's root in place of the inflated content.
 */
package com.solnotra.sdk.magazine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.solnotra.sdk.magazine.R;

public final class MagazinesdkPaginatorDotsIndicatorBinding implements ViewBinding {
    private final View rootView;

    private MagazinesdkPaginatorDotsIndicatorBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Only null is rejected. Any view type is accepted as the root, since no cast or child lookup
     * happens.
     */
    public static MagazinesdkPaginatorDotsIndicatorBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new MagazinesdkPaginatorDotsIndicatorBinding(rootView);
    }

    public static MagazinesdkPaginatorDotsIndicatorBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate with a non-null parent attaches the inflated views to parent,
        // which is why parent is then bound as the root.
        inflater.inflate(R.layout.magazinesdk_paginator_dots_indicator, parent);
        return bind(parent);
    }
}
