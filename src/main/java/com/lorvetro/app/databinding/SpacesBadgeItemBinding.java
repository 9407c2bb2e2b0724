/*
 * Holds the badge icon of a badge item layout, which its subclass supplies once through the
 * constructor.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

abstract public class SpacesBadgeItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView badgeIcon;

    protected SpacesBadgeItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView badgeIcon
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.badgeIcon = badgeIcon;
    }
}
