/*
 * Builds ProfileDataRepository instances for Dagger from four providers: a remote profile source,
 * a local metadata source, and the news card and news metadata repositories. create wraps the
 * providers. Each get call pulls one value from every provider and passes them, in constructor
 * order, to newInstance. A caller that already holds the four dependencies can call newInstance
 * directly, with no providers involved.
 */
package com.lorvetro.app.data.source;

import com.lorvetro.app.data.source.local.MetadataLocalDataSource;
import com.lorvetro.app.data.source.remote.ProfileRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class ProfileDataRepository_Factory implements Factory<ProfileDataRepository> {
    /**
     * The providers are stored unresolved, so nothing is fetched until get runs.
     */
    private final Provider<ProfileRemoteDataSource> remoteDataSourceProvider;

    private final Provider<MetadataLocalDataSource> localDataSourceProvider;

    private final Provider<NewsCardDataRepository> newsCardDataRepositoryProvider;

    private final Provider<NewsMetaDataRepository> newsMetaDataRepositoryProvider;

    /**
     * Private, so outside code can obtain a factory only through create.
     */
    private ProfileDataRepository_Factory(
            Provider<ProfileRemoteDataSource> remoteDataSourceProvider,
            Provider<MetadataLocalDataSource> localDataSourceProvider,
            Provider<NewsCardDataRepository> newsCardDataRepositoryProvider,
            Provider<NewsMetaDataRepository> newsMetaDataRepositoryProvider) {
        this.remoteDataSourceProvider = remoteDataSourceProvider;
        this.localDataSourceProvider = localDataSourceProvider;
        this.newsCardDataRepositoryProvider = newsCardDataRepositoryProvider;
        this.newsMetaDataRepositoryProvider = newsMetaDataRepositoryProvider;
    }

    @Override
    public ProfileDataRepository get() {
        // Resolves the providers in the order remote source, local source, news card, news
        // metadata on every call. No result is kept here, so two get calls build two separate
        // repositories.
        return newInstance(remoteDataSourceProvider.get(), localDataSourceProvider.get(), newsCardDataRepositoryProvider.get(), newsMetaDataRepositoryProvider.get());
    }

    public static ProfileDataRepository_Factory create(
            Provider<ProfileRemoteDataSource> remoteDataSourceProvider,
            Provider<MetadataLocalDataSource> localDataSourceProvider,
            Provider<NewsCardDataRepository> newsCardDataRepositoryProvider,
            Provider<NewsMetaDataRepository> newsMetaDataRepositoryProvider) {
        return new ProfileDataRepository_Factory(remoteDataSourceProvider, localDataSourceProvider, newsCardDataRepositoryProvider, newsMetaDataRepositoryProvider);
    }

    /**
     * Hands its arguments straight to the ProfileDataRepository constructor in the same order,
     * with no checks.
     */
    public static ProfileDataRepository newInstance(
            ProfileRemoteDataSource remoteDataSource, MetadataLocalDataSource localDataSource,
            NewsCardDataRepository newsCardDataRepository,
            NewsMetaDataRepository newsMetaDataRepository) {
        return new ProfileDataRepository(remoteDataSource, localDataSource, newsCardDataRepository, newsMetaDataRepository);
    }
}
