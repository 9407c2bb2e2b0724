/*
 * Dagger-generated injector that fills the preferenceManager field of a DFPTwoInOneCardViewModel.
 * injectMembers takes a value from the stored provider on every call and hands it to the static
 * helper. The helper writes the field directly, so the field must stay visible within this
 * package.
 */
package com.lorvetro.app.ui.customView.cardView;

import com.lorvetro.app.common.PreferenceManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class DFPTwoInOneCardViewModel_MembersInjector implements MembersInjector<DFPTwoInOneCardViewModel> {
    private final Provider<PreferenceManager> preferenceManagerProvider;

    public DFPTwoInOneCardViewModel_MembersInjector(Provider<PreferenceManager> preferenceManagerProvider) {
        this.preferenceManagerProvider = preferenceManagerProvider;
    }

    @Override
    public void injectMembers(DFPTwoInOneCardViewModel instance) {
        injectPreferenceManager(instance, preferenceManagerProvider.get());
    }

    public static void injectPreferenceManager(DFPTwoInOneCardViewModel instance,
            PreferenceManager preferenceManager) {
        instance.preferenceManager = preferenceManager;
    }
}
