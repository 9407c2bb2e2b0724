/*
 * Links the categories view model's close-categories callback to a home activity, which it keeps
 * in a public final field.
 */
package com.lorvetro.app.ui.activities;

import com.lorvetro.app.ui.fragments.CategoriesWithSearchFragmentVM;

public final class HomeCloseCategoriesCallback implements CategoriesWithSearchFragmentVM.CloseCategoriesCallback {
    public final HomeActivity activity;

    public HomeCloseCategoriesCallback(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }
}
