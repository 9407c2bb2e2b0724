/*
 * The three button presses the dialog's view model forwards to its fragment.
 */
package com.lorvetro.app.ui.fragments;

public interface PermissionDialogFragmentNavigator {
    void onOkClick();

    void onExtraClick();

    void onCancelClick();
}
