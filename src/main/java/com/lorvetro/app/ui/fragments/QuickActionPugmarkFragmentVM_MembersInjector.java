/*
 * Sets the AnalyticsManager and PreferenceManager fields of QuickActionPugmarkFragmentVM from
 * their providers. On each call, injectMembers fetches one instance from each provider, analytics
 * first and then preferences, and passes them to the static helpers. The helpers write the
 * package-visible fields directly, and each can be called alone to set a single field.
 */
package com.lorvetro.app.ui.fragments;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.PreferenceManager;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
	"unchecked",
	"rawtypes"
})
public final class QuickActionPugmarkFragmentVM_MembersInjector implements MembersInjector<QuickActionPugmarkFragmentVM> {
	private final Provider<AnalyticsManager> analyticsProvider;

	private final Provider<PreferenceManager> preferencesProvider;

	public QuickActionPugmarkFragmentVM_MembersInjector(Provider<AnalyticsManager> analyticsProvider,
														Provider<PreferenceManager> preferencesProvider) {
		this.analyticsProvider = analyticsProvider;
		this.preferencesProvider = preferencesProvider;
	}

	@Override
	public void injectMembers(QuickActionPugmarkFragmentVM instance) {
		injectAnalytics(instance, analyticsProvider.get());
		injectPreferences(instance, preferencesProvider.get());
	}

	public static void injectAnalytics(QuickActionPugmarkFragmentVM instance,
									   AnalyticsManager analytics) {
		instance.analyticsManager = analytics;
	}

	public static void injectPreferences(QuickActionPugmarkFragmentVM instance,
										 PreferenceManager preferences) {
		instance.preferences = preferences;
	}
}
