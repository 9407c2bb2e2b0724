/*
 * Defines the view model of a category tab. TabView reads categoryClickListener on every tap, so
 * setting or replacing the listener takes effect immediately, and a null listener turns taps into
 * no-ops.
 */
package com.lorvetro.app.ui.customView.search;

import android.content.Context;

import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.models.Category;
import com.lorvetro.app.ui.base.BaseLinearLayoutVM;

/**
 * Holds only the category click listener of a category tab; the constructor runs injection.
 */
public class TabViewModel extends BaseLinearLayoutVM<TabViewNavigator> {

    public interface CategoryClickListener {
        void onCategoryClick(Category category);
    }

    /**
     * Package-visible so TabView can read it directly; it is null until setCategoryClickListener
     * runs.
     */
    CategoryClickListener categoryClickListener;

    public TabViewModel(TabViewNavigator viewNavigator, Context context) {
        super(viewNavigator, context);
        InShortsApp.getInstance().getAppComponent().inject(this);
    }

    public void setCategoryClickListener(CategoryClickListener listener) {
        categoryClickListener = listener;
    }
}
