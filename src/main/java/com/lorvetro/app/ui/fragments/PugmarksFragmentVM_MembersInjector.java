/*
 * Assigns the PreferenceManager field of PugmarksFragmentVM from a provider. On each call,
 * injectMembers fetches one instance from the provider and passes it to injectPreferences. That
 * method writes the package-visible field directly and touches no other field.
 */
package com.lorvetro.app.ui.fragments;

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
public final class PugmarksFragmentVM_MembersInjector implements MembersInjector<PugmarksFragmentVM> {
	private final Provider<PreferenceManager> preferencesProvider;

	public PugmarksFragmentVM_MembersInjector(Provider<PreferenceManager> preferencesProvider) {
		this.preferencesProvider = preferencesProvider;
	}

	@Override
	public void injectMembers(PugmarksFragmentVM instance) {
		injectPreferences(instance, preferencesProvider.get());
	}

	public static void injectPreferences(PugmarksFragmentVM instance,
										 PreferenceManager preferences) {
		instance.preferences = preferences;
	}
}
