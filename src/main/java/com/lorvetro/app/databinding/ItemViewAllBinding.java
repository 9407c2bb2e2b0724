/*
 * Abstract binding for a view-all item, exposing the root ConstraintLayout and its TextView as
 * public final fields. The constructor sets both once, and the generated impl supplies them from
 * slots 0 and 1.
 */
package com.lorvetro.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemViewAllBinding extends ViewDataBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public final android.widget.TextView viewAllText;

    protected ItemViewAllBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.TextView viewAllText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.viewAllText = viewAllText;
    }

}
