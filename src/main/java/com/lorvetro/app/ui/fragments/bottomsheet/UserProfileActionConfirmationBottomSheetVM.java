/*
 * View model for the confirmation sheet: holds the message and button labels and supplies the
 * stored profile image URL. On each button it forwards to the click listener before dismissing the
 * sheet.
 */
package com.lorvetro.app.ui.fragments.bottomsheet;

import android.app.Activity;

import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.ui.base.BaseBottomSheetDialogFragmentVM;

public class UserProfileActionConfirmationBottomSheetVM extends BaseBottomSheetDialogFragmentVM<UserProfileActionConfirmationBottomSheetNavigator> {

    PreferenceManager preferenceManager;

    public interface ClickListener {
        void onPositiveButtonClick();
        void onNegativeButtonClick();
    }

    String message, title, subtitle;
    ClickListener clickListener;

    public  UserProfileActionConfirmationBottomSheetVM(UserProfileActionConfirmationBottomSheetNavigator navigator, Activity activity) {
        super(navigator, activity);

        // Injection fills preferenceManager, which getAvatarUrl needs.
        InShortsApp.getInstance().getAppComponent().inject(this);
    }

    public String getAvatarUrl() {
        return preferenceManager.getUserProfileImageUrl();
    }

    /**
     * clickListener is used without a null check, so one must be set through the Builder before a
     * button is pressed.
     */
    public void onNegativeClick() {
        clickListener.onNegativeButtonClick();
        navigator.dismiss();
    }
    public void onPositiveClick() {
        clickListener.onPositiveButtonClick();
        navigator.dismiss();
    }
}
