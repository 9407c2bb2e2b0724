/*
 * Lets the confirmation view model close its sheet; the sheet implements it.
 */
package com.lorvetro.app.ui.fragments.bottomsheet;

public interface UserProfileActionConfirmationBottomSheetNavigator {
    void dismiss();
}
