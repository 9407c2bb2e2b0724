/*
 * Supplies OverlayDataRepository instances for Dagger from three providers: a Gson instance, the
 * preference manager and the overlay remote source. Each get() resolves all three again and
 * constructs a new repository, so instance sharing depends on how the component holds this
 * factory. The constructor is private, so create() is the entry point, and newInstance() builds
 * from values already in hand.
 */
package com.lorvetro.app.data.source;

import com.google.gson.Gson;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.data.source.remote.OverlayRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class OverlayDataRepository_Factory implements Factory<OverlayDataRepository> {
  private final Provider<Gson> gsonProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<OverlayRemoteDataSource> remoteDataSourceProvider;

  private OverlayDataRepository_Factory(Provider<Gson> gsonProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<OverlayRemoteDataSource> remoteDataSourceProvider) {
    this.gsonProvider = gsonProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public OverlayDataRepository get() {
    // Gson, preferences, then the remote source, in constructor order; each provider is resolved
    // again on every call.
    return newInstance(gsonProvider.get(), preferenceManagerProvider.get(), remoteDataSourceProvider.get());
  }

  public static OverlayDataRepository_Factory create(Provider<Gson> gsonProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<OverlayRemoteDataSource> remoteDataSourceProvider) {
    return new OverlayDataRepository_Factory(gsonProvider, preferenceManagerProvider, remoteDataSourceProvider);
  }

  public static OverlayDataRepository newInstance(Gson gson, PreferenceManager preferenceManager,
      OverlayRemoteDataSource remoteDataSource) {
    return new OverlayDataRepository(gson, preferenceManager, remoteDataSource);
  }
}
