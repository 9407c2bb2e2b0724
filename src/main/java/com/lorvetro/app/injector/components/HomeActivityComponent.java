/*
 * Declares member injection for HomeActivity and its presenter implementation; each call fills the
 * members of the object passed in.
 */
package com.lorvetro.app.injector.components;

import com.lorvetro.app.mvp.presenters.HomeActivityPresenterImpl;
import com.lorvetro.app.ui.activities.HomeActivity;

public interface HomeActivityComponent {

    void inject(HomeActivity homeActivity );

    void inject(HomeActivityPresenterImpl homeActivityPresenter);
}
