/*
 * Abstract base for a layout that exposes a single OptionView and holds an OptionViewFragmentVM
 * field for a subclass to set.
 */
package com.lorvetro.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.ui.customView.search.OptionView;
import com.lorvetro.app.ui.fragments.OptionViewFragmentVM;

public abstract class FragmentOptionViewBinding extends ViewDataBinding {
    // variables
    protected OptionViewFragmentVM viewModel;

    // views
    public final OptionView optionView;


    protected FragmentOptionViewBinding(Object bindingComponent, View root, int localFieldCount
            , OptionView optionView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.optionView = optionView;
    }
}
