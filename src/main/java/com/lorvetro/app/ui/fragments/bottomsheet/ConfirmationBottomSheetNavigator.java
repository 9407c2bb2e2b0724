/*
 * One-method contract that the confirmation view model calls to close its sheet.
 */
package com.lorvetro.app.ui.fragments.bottomsheet;

public interface ConfirmationBottomSheetNavigator {
    void dismiss();
}
