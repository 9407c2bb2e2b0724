/*
 * View model for the quick-action tooltip. Both exits log the "quick_action" pugmark tap and then
 * press back on the host activity. The close path first opens the current news card's menu.
 */
package com.lorvetro.app.ui.fragments;

import android.app.Activity;
import android.content.Context;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.ui.activities.HomeActivity;
import com.lorvetro.app.ui.base.BaseFragmentVM;
import com.lorvetro.app.ui.customView.cardView.CardView;
import com.lorvetro.app.ui.customView.cardView.NewsCardView;

import javax.inject.Inject;

public class QuickActionPugmarkFragmentVM extends BaseFragmentVM<QuickActionPugmarkFragmentNavigator> {

	@Inject PreferenceManager preferences;
	@Inject AnalyticsManager analyticsManager;

	public QuickActionPugmarkFragmentVM(final QuickActionPugmarkFragmentNavigator navigator,
										Context context,
										final Activity activity) {
		super(navigator, context, activity);
		InShortsApp.getInstance().getAppComponent().inject(this);
	}

	/**
	 * The menu opens only when the current card is a NewsCardView; for any other card this goes
	 * straight to the logged dismissal.
	 */
	public void onCloseClicked() {
		CardView cardView = ((HomeActivity)navigator.getHostActivity()).getCurrentCardView();
		if (cardView instanceof NewsCardView) {
			((NewsCardView)cardView).getViewModel().onMenuClick();
		}
		dismissWithAnalytics();
	}

	public void dismissWithAnalytics() {
		analyticsManager.sendPugmarkTapped("quick_action");
		navigator.getHostActivity().onBackPressed();
	}
}
