/*
 * View model for a two-button confirmation sheet. It holds the title, message, action and negative
 * texts plus a ClickListener. Each button handler reports the click to that listener and then asks
 * the navigator to dismiss the sheet.
 */
package com.lorvetro.app.ui.fragments.bottomsheet;

import android.app.Activity;

import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.ui.base.BaseBottomSheetDialogFragmentVM;

public class ConfirmationBottomSheetVM extends BaseBottomSheetDialogFragmentVM<ConfirmationBottomSheetNavigator> {

    String titleText;
    String messageText;
    String actionText;
    String negativeText;
    /**
     * Must be assigned before either click handler runs, because both handlers call it without a
     * null check.
     */
    ClickListener clickListener;
    boolean isDismissible = false;

    public ConfirmationBottomSheetVM(ConfirmationBottomSheetNavigator navigator, Activity context) {
        super(navigator, context);
        InShortsApp.getInstance().getAppComponent().inject(this);
    }

    public void onNegativeClick() {
        clickListener.onNegativeButtonClick();
        navigator.dismiss();
    }

    public void onPositiveClick() {
        clickListener.onPositiveButtonClick();
        navigator.dismiss();
    }

    public interface ClickListener{
        void onNegativeButtonClick();

        void onPositiveButtonClick();
    }
}
