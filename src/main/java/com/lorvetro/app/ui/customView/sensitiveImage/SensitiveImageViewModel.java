/*
 * Adds nothing to its base: it passes the view, typed as SensitiveImageNavigator, and the context
 * up to BaseConstraintLayoutVM.
 */
package com.lorvetro.app.ui.customView.sensitiveImage;

import android.content.Context;

import com.lorvetro.app.ui.base.BaseConstraintLayoutVM;

public class SensitiveImageViewModel
        extends BaseConstraintLayoutVM<SensitiveImageNavigator> {

    public SensitiveImageViewModel(SensitiveImageNavigator data, Context context) {
        super(data, context);
    }

}
