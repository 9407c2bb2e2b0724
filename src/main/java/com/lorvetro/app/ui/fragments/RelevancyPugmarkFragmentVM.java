/*
 * View model for the pugmark overlay fragment. The fragment reads its preferenceManager for tenant
 * and layout flags, and goBack sends a back press to the activity returned by the navigator.
 */
package com.lorvetro.app.ui.fragments;

import android.app.Activity;
import android.content.Context;

import androidx.databinding.ObservableBoolean;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.ui.base.BaseFragmentVM;

import javax.inject.Inject;

public class RelevancyPugmarkFragmentVM extends BaseFragmentVM<RelevancyPugmarkFragmentNavigator> {

	@Inject
	AnalyticsManager analyticsManager;

	@Inject
	PreferenceManager preferenceManager;

	public final ObservableBoolean shouldShowTooltip = new ObservableBoolean();
	public final ObservableBoolean isDismissed = new ObservableBoolean();

	public RelevancyPugmarkFragmentVM(RelevancyPugmarkFragmentNavigator navigator, Context context, Activity activity) {
		super(navigator, context, activity);
		// Injection runs inside the constructor, so preferenceManager is ready as soon as
		// createViewModel returns.
		InShortsApp.getInstance()
				.getAppComponent()
				.inject(this);
	}

	public void goBack() {
		data.getActivity().onBackPressed();
	}

	public void onTooltipDismissed() {
	}
}
