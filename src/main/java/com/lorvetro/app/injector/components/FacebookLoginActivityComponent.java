/*
 * Declares member injection for the login activity and its presenter implementation, the two
 * objects this component fills.
 */
package com.lorvetro.app.injector.components;

import com.lorvetro.app.mvp.presenters.FacebookLoginActivityPresenterImpl;
import com.lorvetro.app.ui.activities.FacebookLoginActivity;

public interface FacebookLoginActivityComponent {

    void inject(FacebookLoginActivity facebookLoginActivity );

    void inject(FacebookLoginActivityPresenterImpl facebookLoginActivityPresenter);
}
