/*
 * Handles the share sheet's dismiss and two button actions: each button calls the matching method
 * on the optional click listener and then always dismisses the sheet.
 */
package com.lorvetro.app.ui.fragments.bottomsheet;

import android.app.Activity;

import com.lorvetro.app.ui.base.BaseBottomSheetDialogFragmentVM;

public class ShareMagazineBottomSheetVM extends BaseBottomSheetDialogFragmentVM<ShareMagazineBottomSheetNavigator> {

    public interface ClickListener {
        void onPrimaryClick();
        void onSecondaryClick();
    }

    /**
     * Set by the sheet's Builder; may be null, which both click methods check.
     */
    ClickListener clickListener;

    public ShareMagazineBottomSheetVM(ShareMagazineBottomSheetNavigator navigator, Activity context) {
        super(navigator, context);
    }

    public void onDismiss() {
        navigator.dismiss();
    }

    public void onPrimaryClick() {
        if(clickListener != null) {
            clickListener.onPrimaryClick();
        }
        navigator.dismiss();
    }
    public void onSecondaryClick() {
        if(clickListener != null) {
            clickListener.onSecondaryClick();
        }
        navigator.dismiss();
    }
}
