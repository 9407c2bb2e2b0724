/*
 * Holds the references for an options view: a nested binding for the account header, an expandable
 * list and the enclosing layout, plus an OptionViewModel slot. A concrete subclass supplies the
 * views and the model.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.ui.customView.search.OptionViewModel;

public abstract class ViewCategoryWithSearchOptionsBinding extends ViewDataBinding {
    public final OptionAccountHeaderBinding accountHeader;
    public final ExpandableListView optionsList;
    public final RelativeLayout optionsLayout;
    protected OptionViewModel mViewModel;

    /**
     * accountHeader is itself a binding for an included layout, not a plain view, so the header's
     * own views are reached through it.
     */
    protected ViewCategoryWithSearchOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , OptionAccountHeaderBinding accountHeader, ExpandableListView optionsList, RelativeLayout optionsLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountHeader = accountHeader;
        this.optionsList = optionsList;
        this.optionsLayout = optionsLayout;
    }

}
