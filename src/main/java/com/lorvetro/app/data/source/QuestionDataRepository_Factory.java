/*
 * Builds QuestionDataRepository instances for Dagger from five providers: local source, remote
 * source, preferences, analytics and RxBus. create wraps the providers. Each get call resolves
 * every provider and passes the values, in constructor order, to newInstance. A caller that
 * already holds the dependencies can call newInstance directly. The factory itself keeps no
 * instance, so any single-instance behaviour for the @Singleton repository has to come from
 * whatever holds this factory.
 */
package com.lorvetro.app.data.source;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.common.RxBus;
import com.lorvetro.app.data.source.local.QuestionLocalDataSource;
import com.lorvetro.app.data.source.remote.QuestionRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class QuestionDataRepository_Factory implements Factory<QuestionDataRepository> {
    /**
     * All five providers are stored unresolved and are read only inside get.
     */
    private final Provider<QuestionLocalDataSource> localDataSourceProvider;

    private final Provider<QuestionRemoteDataSource> remoteDataSourceProvider;

    private final Provider<PreferenceManager> preferenceManagerProvider;

    private final Provider<AnalyticsManager> analyticsManagerProvider;

    private final Provider<RxBus> rxBusProvider;

    /**
     * Private, so instances come only from create.
     */
    private QuestionDataRepository_Factory(Provider<QuestionLocalDataSource> localDataSourceProvider,
            Provider<QuestionRemoteDataSource> remoteDataSourceProvider,
            Provider<PreferenceManager> preferenceManagerProvider,
            Provider<AnalyticsManager> analyticsManagerProvider, Provider<RxBus> rxBusProvider) {
        this.localDataSourceProvider = localDataSourceProvider;
        this.remoteDataSourceProvider = remoteDataSourceProvider;
        this.preferenceManagerProvider = preferenceManagerProvider;
        this.analyticsManagerProvider = analyticsManagerProvider;
        this.rxBusProvider = rxBusProvider;
    }

    @Override
    public QuestionDataRepository get() {
        // Resolves local, remote, preferences, analytics and bus in that order. Each call builds a
        // new repository.
        return newInstance(localDataSourceProvider.get(), remoteDataSourceProvider.get(), preferenceManagerProvider.get(), analyticsManagerProvider.get(), rxBusProvider.get());
    }

    public static QuestionDataRepository_Factory create(
            Provider<QuestionLocalDataSource> localDataSourceProvider,
            Provider<QuestionRemoteDataSource> remoteDataSourceProvider,
            Provider<PreferenceManager> preferenceManagerProvider,
            Provider<AnalyticsManager> analyticsManagerProvider, Provider<RxBus> rxBusProvider) {
        return new QuestionDataRepository_Factory(localDataSourceProvider, remoteDataSourceProvider, preferenceManagerProvider, analyticsManagerProvider, rxBusProvider);
    }

    /**
     * Passes its arguments straight to the QuestionDataRepository constructor in the same order,
     * with no checks.
     */
    public static QuestionDataRepository newInstance(QuestionLocalDataSource localDataSource,
            QuestionRemoteDataSource remoteDataSource, PreferenceManager preferenceManager,
            AnalyticsManager analyticsManager, RxBus rxBus) {
        return new QuestionDataRepository(localDataSource, remoteDataSource, preferenceManager, analyticsManager, rxBus);
    }
}
