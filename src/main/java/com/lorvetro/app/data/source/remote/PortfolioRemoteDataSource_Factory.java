/*
 * Dagger Factory for PortfolioRemoteDataSource. It holds a PortfolioAuthApiService provider, and
 * get passes the service it returns to newInstance, which calls the constructor.
 */
package com.lorvetro.app.data.source.remote;

import com.lorvetro.app.network.apis.PortfolioAuthApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class PortfolioRemoteDataSource_Factory implements Factory<PortfolioRemoteDataSource> {
    /**
     * The constructor is public and the field is not final, so besides create, callers can build
     * this factory directly with new.
     */
    private Provider<PortfolioAuthApiService> provider;

    public PortfolioRemoteDataSource_Factory(Provider<PortfolioAuthApiService> provider) {
        this.provider = provider;
    }

    public static PortfolioRemoteDataSource_Factory create(
            Provider<PortfolioAuthApiService> provider) {
        return new PortfolioRemoteDataSource_Factory(provider);
    }

    public static PortfolioRemoteDataSource newInstance(PortfolioAuthApiService instance) {
      return new PortfolioRemoteDataSource(instance);
    }

    /**
     * Asks the provider on every call and builds a new PortfolioRemoteDataSource, and nothing is
     * cached.
     */
    @Override
    public PortfolioRemoteDataSource get() {
        return newInstance(provider.get());
    }
}
