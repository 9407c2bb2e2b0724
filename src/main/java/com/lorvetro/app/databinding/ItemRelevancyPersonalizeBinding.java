/*
 * Declares the views of a card item layout and two bindable values, a selected flag and a
 * RelevancyTypes value, which a subclass must accept through the abstract setters and turn into
 * view state. The constructor only stores the views it is given; finding them in the inflated
 * layout is left to the caller.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.models.RelevancyTypes;

public abstract class ItemRelevancyPersonalizeBinding extends ViewDataBinding {
    public final CardView cardView;
    public final ConstraintLayout contentLayout;
    public final ImageView primaryIcon;
    public final FrameLayout iconContainer;
    public final ImageView secondaryIcon;
    public final TextView titleText;
    public final ImageView badgeIcon;
    /**
     * Written by setSelected and setRelevancyType in the implementing subclass and read back when
     * bindings execute.
     */
    protected boolean mSelected;
    protected RelevancyTypes mRelevancyType;
    protected ItemRelevancyPersonalizeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CardView cardView, ConstraintLayout contentLayout, ImageView primaryIcon, FrameLayout iconContainer
            , ImageView secondaryIcon, TextView titleText, ImageView badgeIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.contentLayout = contentLayout;
        this.primaryIcon = primaryIcon;
        this.iconContainer = iconContainer;
        this.secondaryIcon = secondaryIcon;
        this.titleText = titleText;
        this.badgeIcon = badgeIcon;
    }
    public abstract void setSelected(boolean selected);
    public abstract void setRelevancyType(RelevancyTypes relevancyType);
}
