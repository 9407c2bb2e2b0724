/*
 * Exposes the two views of a small item layout as final fields set once by the protected
 * constructor, which puts imageView into pointImage and textView into pointText.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SpacesDigestItemSummaryPointItemBinding extends ViewDataBinding {
    public final ImageView pointImage;

    public final TextView pointText;

    protected SpacesDigestItemSummaryPointItemBinding(Object obj, View view2, int i, ImageView imageView,
                                                      TextView textView) {
        super(obj, view2, i);
        pointImage = imageView;
        pointText = textView;
    }
}
