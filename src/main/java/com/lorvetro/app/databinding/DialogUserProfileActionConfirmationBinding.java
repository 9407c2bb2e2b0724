/*
 * Declares the typed view fields and the view-model slot for a confirmation dialog layout. A
 * subclass resolves the views and passes them to the constructor, which stores them once the base
 * class has recorded the root and the observable-slot count.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.ui.fragments.bottomsheet.UserProfileActionConfirmationBottomSheetVM;

public abstract class DialogUserProfileActionConfirmationBinding extends ViewDataBinding {

    public final ImageView icon;
    public final TextView confirmButton;
    public final TextView cancelButton;
    public final TextView messageText;
    /**
     * Set by the subclass's setVm and read at click time.
     */
    protected UserProfileActionConfirmationBottomSheetVM mVm;

    protected DialogUserProfileActionConfirmationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon
        , TextView confirmButton
        , TextView cancelButton
        , TextView messageText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.messageText = messageText;
    }

}
