/*
 * Declares the views of a notification-permission card (container, icon, title and message text,
 * primary and secondary buttons) plus the view model that a concrete subclass binds them to.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import carbon.widget.RelativeLayout;

import com.lorvetro.app.ui.customView.cardView.FeedNotificationPermissionCardViewModel;

public abstract class CardNotificationPermissionBinding extends ViewDataBinding {

    public final RelativeLayout container;
    public final Button primaryButton;
    public final ImageView icon;
    public final TextView titleText;
    public final Button secondaryButton;
    public final TextView messageText;
    @Nullable
    protected FeedNotificationPermissionCardViewModel viewModel;

    /**
     * localFieldCount is the number of observable slots the subclass uses. The views arrive
     * already located in the inflated layout.
     */
    protected CardNotificationPermissionBinding(Object object, View view, int localFieldCount, RelativeLayout container, Button primaryButton, ImageView icon, TextView titleText, Button secondaryButton, TextView messageText) {
        super(object, view, localFieldCount);
        this.container = container;
        this.primaryButton = primaryButton;
        this.icon = icon;
        this.titleText = titleText;
        this.secondaryButton = secondaryButton;
        this.messageText = messageText;
    }
}
