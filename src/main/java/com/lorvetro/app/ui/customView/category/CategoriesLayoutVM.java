/*
 * View model for CategoriesLayout that holds the optional selection Listener. Until setListener is
 * called the field stays null, and the layout ignores category clicks.
 */
package com.lorvetro.app.ui.customView.category;

import android.content.Context;

import com.lorvetro.app.ui.base.BaseHorizontalScrollViewModel;

public class CategoriesLayoutVM extends BaseHorizontalScrollViewModel<CategoriesLayoutNavigator>{
    CategoriesLayout.Listener listener;

    public CategoriesLayoutVM(CategoriesLayoutNavigator navigator, Context context) {
        super(navigator, context);
    }

    public void setListener(CategoriesLayout.Listener listener) {
        this.listener = listener;
    }
}
