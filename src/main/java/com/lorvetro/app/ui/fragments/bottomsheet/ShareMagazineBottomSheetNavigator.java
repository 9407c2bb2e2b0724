/*
 * Lets the view model close the share sheet; the sheet implements it.
 */
package com.lorvetro.app.ui.fragments.bottomsheet;

public interface ShareMagazineBottomSheetNavigator {
    void dismiss();
}
