/*
 * Declares the view fields and model field of the force-update card binding;
 * CardForceUpdateBindingImpl passes the mapped views in through the constructor and holds the
 * binding logic.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import carbon.widget.RelativeLayout;

import com.lorvetro.app.ui.customView.cardView.ForceUpdateCardViewModel;

public abstract class CardForceUpdateBinding extends ViewDataBinding {

    public final Button updateButton;
    public final RelativeLayout cardLayout;
    public final TextView titleText;
    public final TextView messageText;
    /**
     * Written by setModel in the Impl and read at click time by its click handler; while it is
     * null, clicks do nothing.
     */
    protected ForceUpdateCardViewModel mModel;

    protected CardForceUpdateBinding(Object bindingComponent, View root, int localFieldCount
            , Button updateButton
            , RelativeLayout cardLayout
            , TextView titleText
            , TextView messageText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.updateButton = updateButton;
        this.cardLayout = cardLayout;
        this.titleText = titleText;
        this.messageText = messageText;
    }
}
