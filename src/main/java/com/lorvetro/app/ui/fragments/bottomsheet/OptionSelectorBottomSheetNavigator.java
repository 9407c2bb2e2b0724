/*
 * Gives the option-selector view model a Context and a way to close its sheet.
 */
package com.lorvetro.app.ui.fragments.bottomsheet;

import android.content.Context;

public interface OptionSelectorBottomSheetNavigator {
    Context getContext();

    void dismiss();
}
