/*
 * Holds the root LinearLayout and the CategoriesLayoutVM slot for the categories layout binding. A
 * subclass passes the view in by position, and the protected constructor stores it once the base
 * class is set up.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.ui.customView.category.CategoriesLayoutVM;

public abstract class CategoriesLayoutBinding extends ViewDataBinding {

    // views
    @NonNull
    public final LinearLayout rootLayout;
    // variables
    protected CategoriesLayoutVM viewModel;

    protected CategoriesLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }
}
