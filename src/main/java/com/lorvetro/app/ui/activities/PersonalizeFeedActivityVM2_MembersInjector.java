/*
 * Sets four fields of a PersonalizeFeedActivityVM2 instance from Dagger providers. The constructor
 * stores one provider per dependency, and injectMembers takes a value from each provider and
 * assigns it through the matching static inject method. The static methods can also set a single
 * field directly, without a provider. Fields are filled in the order relevancy repository,
 * preference manager, analytics manager, then user repository.
 */
package com.lorvetro.app.ui.activities;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.data.source.RelevancyDataRepository;
import com.lorvetro.app.data.source.UserDataRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PersonalizeFeedActivityVM2_MembersInjector implements MembersInjector<PersonalizeFeedActivityVM2> {
    private final Provider<AnalyticsManager> analyticsManagerProvider;

    private final Provider<PreferenceManager> preferenceManagerProvider;

    private final Provider<RelevancyDataRepository> relevancyDataRepositoryProvider;

    private final Provider<UserDataRepository> userDataRepositoryProvider;

    /**
     * Arguments arrive as relevancy, preference, analytics and user providers, which is not the
     * order the fields are declared in, so each assignment pairs the argument with its field by
     * type rather than by position.
     */
    public PersonalizeFeedActivityVM2_MembersInjector(Provider<RelevancyDataRepository> provider, Provider<PreferenceManager> provider2, Provider<AnalyticsManager> provider3, Provider<UserDataRepository> provider4) {
        this.relevancyDataRepositoryProvider = provider;
        this.preferenceManagerProvider = provider2;
        this.analyticsManagerProvider = provider3;
        this.userDataRepositoryProvider = provider4;
    }

    public static void injectAnalyticsManager(PersonalizeFeedActivityVM2 instance, AnalyticsManager analyticsManager) {
        instance.analyticsManager = analyticsManager;
    }

    public static void injectPreferenceManager(PersonalizeFeedActivityVM2 instance, PreferenceManager preferenceManager) {
        instance.preferenceManager = preferenceManager;
    }

    public static void injectRelevancyDataRepository(PersonalizeFeedActivityVM2 instance, RelevancyDataRepository relevancyDataRepository) {
        instance.relevancyDataRepository = relevancyDataRepository;
    }

    public static void injectUserDataRepository(PersonalizeFeedActivityVM2 instance, UserDataRepository userDataRepository) {
        instance.userDataRepository = userDataRepository;
    }

    @Override
    public void injectMembers(PersonalizeFeedActivityVM2 instance) {
        // Each get() runs at injection time, one after another; if a provider throws, the fields
        // set before it stay set and the ones after it stay unset.
        injectRelevancyDataRepository(instance, this.relevancyDataRepositoryProvider.get());
        injectPreferenceManager(instance, this.preferenceManagerProvider.get());
        injectAnalyticsManager(instance, this.analyticsManagerProvider.get());
        injectUserDataRepository(instance, this.userDataRepositoryProvider.get());
    }
}
