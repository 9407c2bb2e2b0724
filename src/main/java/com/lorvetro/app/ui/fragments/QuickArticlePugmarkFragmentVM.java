/*
 * View model for the quick-article tooltip. One action logs the "instant_article" tap and opens
 * the current card's detail view. The other closes the tooltip by pressing back on the host
 * activity.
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

public class QuickArticlePugmarkFragmentVM extends BaseFragmentVM<QuickArticlePugmarkFragmentNavigator> {

	@Inject PreferenceManager preferences;
	@Inject AnalyticsManager analyticsManager;

	public QuickArticlePugmarkFragmentVM(final QuickArticlePugmarkFragmentNavigator navigator,
										 Context context, final Activity activity) {
		super(navigator, context, activity);
		InShortsApp.getInstance().getAppComponent().inject(this);
	}

	/**
	 * The detail opens only when the current card is a NewsCardView, and the tooltip itself is not
	 * dismissed here.
	 */
	public void openInstantArticle() {
		analyticsManager.sendPugmarkTapped("instant_article");
		CardView cardView = ((HomeActivity) navigator.getHostActivity()).getCurrentCardView();
		if (cardView instanceof NewsCardView) {
			((NewsCardView)cardView).showNewsDetail();
		}
	}

	public void dismiss() {
		navigator.getHostActivity().onBackPressed();
	}
}
