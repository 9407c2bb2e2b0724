/*
 * Dagger factory for NotificationFetchHelper. It holds one provider per constructor dependency and
 * builds the helper from the values those providers return.
 */
package com.lorvetro.app.common;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.data.source.CustomCardDataRepository;
import com.lorvetro.app.data.source.NewsCardDataRepository;
import com.lorvetro.app.data.source.NewsDataRepository;
import com.lorvetro.app.data.source.OtherCardDataRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationFetchHelper_Factory implements Factory<NotificationFetchHelper> {
    // Each provider is resolved only when get runs, not when the factory is created.
    private final Provider<PreferenceManager> preferenceManagerProvider;

    private final Provider<NewsDataRepository> newsDataRepositoryProvider;

    private final Provider<NewsCardDataRepository> newsCardDataRepositoryProvider;

    private final Provider<CustomCardDataRepository> customCardDataRepositoryProvider;

    private final Provider<OtherCardDataRepository> otherCardDataRepositoryProvider;

    private final Provider<RxBus> rxBusProvider;

    private final Provider<AnalyticsManager> analyticsManagerProvider;

    // Private, so instances come only from create.
    private NotificationFetchHelper_Factory(Provider<PreferenceManager> preferenceManagerProvider,
        Provider<NewsDataRepository> newsDataRepositoryProvider,
        Provider<NewsCardDataRepository> newsCardDataRepositoryProvider,
        Provider<CustomCardDataRepository> customCardDataRepositoryProvider,
        Provider<OtherCardDataRepository> otherCardDataRepositoryProvider,
        Provider<RxBus> rxBusProvider, Provider<AnalyticsManager> analyticsManagerProvider) {
        this.preferenceManagerProvider = preferenceManagerProvider;
        this.newsDataRepositoryProvider = newsDataRepositoryProvider;
        this.newsCardDataRepositoryProvider = newsCardDataRepositoryProvider;
        this.customCardDataRepositoryProvider = customCardDataRepositoryProvider;
        this.otherCardDataRepositoryProvider = otherCardDataRepositoryProvider;
        this.rxBusProvider = rxBusProvider;
        this.analyticsManagerProvider = analyticsManagerProvider;
    }

    // Every call resolves all seven providers and constructs a new helper, so each instance also
    // opens its own relay subscription. Sharing one helper depends on whatever caches this
    // factory's result.
    @Override
    public NotificationFetchHelper get() {
        return newInstance(preferenceManagerProvider.get(), newsDataRepositoryProvider.get(), newsCardDataRepositoryProvider.get(), customCardDataRepositoryProvider.get(), otherCardDataRepositoryProvider.get(), rxBusProvider.get(), analyticsManagerProvider.get());
    }

    // Stores the providers without resolving any of them.
    public static NotificationFetchHelper_Factory create(
        Provider<PreferenceManager> preferenceManagerProvider,
        Provider<NewsDataRepository> newsDataRepositoryProvider,
        Provider<NewsCardDataRepository> newsCardDataRepositoryProvider,
        Provider<CustomCardDataRepository> customCardDataRepositoryProvider,
        Provider<OtherCardDataRepository> otherCardDataRepositoryProvider,
        Provider<RxBus> rxBusProvider, Provider<AnalyticsManager> analyticsManagerProvider) {
        return new NotificationFetchHelper_Factory(preferenceManagerProvider, newsDataRepositoryProvider, newsCardDataRepositoryProvider, customCardDataRepositoryProvider, otherCardDataRepositoryProvider, rxBusProvider, analyticsManagerProvider);
    }

    // Public static entry to the package-private constructor. It lets callers build the helper
    // directly from ready instances, without providers, from outside com.lorvetro.app.common.
    public static NotificationFetchHelper newInstance(PreferenceManager preferenceManager,
        NewsDataRepository newsDataRepository, NewsCardDataRepository newsCardDataRepository,
        CustomCardDataRepository customCardDataRepository,
        OtherCardDataRepository otherCardDataRepository, RxBus rxBus,
        AnalyticsManager analyticsManager) {
        return new NotificationFetchHelper(preferenceManager, newsDataRepository, newsCardDataRepository, customCardDataRepository, otherCardDataRepository, rxBus, analyticsManager);
    }
}
