/*
 * View model for the notification preference screen with no behavior of its own. Its constructor
 * only passes the navigator and context to the base class and requests injection.
 */
package com.lorvetro.app.ui.activities;

import android.content.Context;

import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.ui.base.BaseAppCompatActivityVM;

public class NotificationPreferenceActivityVM extends BaseAppCompatActivityVM<NotificationPreferenceActivityNavigator> {
	public NotificationPreferenceActivityVM(NotificationPreferenceActivityNavigator navigator, Context context) {
		super(navigator, context);
		InShortsApp.getInstance().getAppComponent().inject(this);
	}

}
