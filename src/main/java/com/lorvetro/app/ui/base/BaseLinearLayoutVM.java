/*
 * View model base for BaseLinearLayout views; it passes the navigator and context unchanged to
 * BaseViewModel.
 */
package com.lorvetro.app.ui.base;

import android.content.Context;

public abstract class BaseLinearLayoutVM<N> extends BaseViewModel<N> {

    public BaseLinearLayoutVM(Object navigator, Context context) {
        super(navigator, context);
    }
}
