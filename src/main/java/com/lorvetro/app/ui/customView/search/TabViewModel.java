package com.lorvetro.app.ui.customView.search;

import android.content.Context;

import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.ui.base.BaseLinearLayoutVM;

/**
 * Holds no state of its own; the constructor only runs injection.
 */
public class TabViewModel extends BaseLinearLayoutVM<TabViewNavigator> {

    public TabViewModel(TabViewNavigator viewNavigator, Context context) {
        super(viewNavigator, context);
        InShortsApp.getInstance().getAppComponent().inject(this);
    }
}
