/*
 * Exposes the two views of a small item layout as final fields that a subclass fills once through
 * the protected constructor, which puts imageView into iconImage and textView into dayText.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SpacesDigestExploreDayStreakItemBinding extends ViewDataBinding {
    public final TextView dayText;

    public final ImageView iconImage;

    protected SpacesDigestExploreDayStreakItemBinding(Object obj, View view2, int i, ImageView imageView,
                                                      TextView textView) {
        super(obj, view2, i);
        iconImage = imageView;
        dayText = textView;
    }
}
