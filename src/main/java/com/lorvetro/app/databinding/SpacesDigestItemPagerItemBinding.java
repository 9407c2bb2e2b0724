/*
 * Exposes the two views of a small item layout as final fields set once by the protected
 * constructor, which puts imageView into pagerImage and textView into pagerText.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SpacesDigestItemPagerItemBinding extends ViewDataBinding {
    public final ImageView pagerImage;

    public final TextView pagerText;

    protected SpacesDigestItemPagerItemBinding(Object obj, View view2, int i, ImageView imageView,
                                               TextView textView) {
        super(obj, view2, i);
        pagerImage = imageView;
        pagerText = textView;
    }
}
