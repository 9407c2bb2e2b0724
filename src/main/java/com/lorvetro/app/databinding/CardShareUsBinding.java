/*
 * Base type for the share-us card binding. It holds the four card views, each assigned once in the
 * constructor, and the mModel that CardShareUsBindingImpl sets through setModel and reads on each
 * tap. The constructor only stores references; all listener wiring happens in the subclass.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import carbon.widget.RelativeLayout;

import com.lorvetro.app.ui.customView.cardView.ShareUsCardViewModel;

public abstract class CardShareUsBinding extends ViewDataBinding {
    protected ShareUsCardViewModel mModel;

    protected CardShareUsBinding(Object bindingComponent, View root, int localFieldCount
            , Button shareButton
            , RelativeLayout cardLayout
            , TextView titleText
            , TextView subtitleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.shareButton = shareButton;
        this.cardLayout = cardLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
    public final Button shareButton;
    public final RelativeLayout cardLayout;
    public final TextView titleText;
    public final TextView subtitleText;
}
