/*
 * Dagger members injector for YoutubeViewModel. injectMembers takes one instance from each
 * provider and assigns it to the view model's package-private fields, preferenceManager first and
 * then analyticsManager.
 */
package com.lorvetro.app.ui.customView.youtube;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.PreferenceManager;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class YoutubeViewModel_MembersInjector implements MembersInjector<YoutubeViewModel> {
    private final Provider<PreferenceManager> preferenceManagerProvider;

    private final Provider<AnalyticsManager> analyticsManagerProvider;

    public YoutubeViewModel_MembersInjector(Provider<PreferenceManager> preferenceManagerProvider,
                                            Provider<AnalyticsManager> analyticsManagerProvider) {
        this.preferenceManagerProvider = preferenceManagerProvider;
        this.analyticsManagerProvider = analyticsManagerProvider;
    }

    @Override
    public void injectMembers(YoutubeViewModel instance) {
        // Each call asks the providers afresh, so whether instances are shared depends on how the
        // bindings are scoped.
        injectPreferenceManager(instance, preferenceManagerProvider.get());
        injectAnalyticsManager(instance, analyticsManagerProvider.get());
    }

    // A direct field write, which works because this class shares the view model's package.
    public static void injectPreferenceManager(YoutubeViewModel instance,
                                               PreferenceManager preferenceManager) {
        instance.preferenceManager = preferenceManager;
    }

    public static void injectAnalyticsManager(YoutubeViewModel instance,
                                              AnalyticsManager analyticsManager) {
        instance.analyticsManager = analyticsManager;
    }
}
