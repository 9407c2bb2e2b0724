/*
 * View model base for BaseRelativeLayout views; it passes the navigator and context unchanged to
 * BaseViewModel.
 */
package com.lorvetro.app.ui.base;

import android.content.Context;

public abstract class BaseRelativeLayoutVM<N> extends BaseViewModel<N> {

    public BaseRelativeLayoutVM(Object navigator, Context context) {
        super(navigator, context);
    }
}
