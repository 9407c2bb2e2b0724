/*
 * Builds a HomeFeedListenManager from two upstream bindings. get() resolves the
 * ListenServiceConnection and the AnalyticsManager from their providers at call time, hands both
 * to AppModule and rejects a null result. The factory keeps only providers, so it constructs a new
 * manager on each get(). Whether the connection or the analytics object is shared depends on how
 * those providers are scoped.
 */
package com.lorvetro.app.di.modules;

import com.solnotra.sdk.listen.exoplayer.ListenServiceConnection;
import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.ui.activities.HomeFeedListenManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AppModule_ProvideHomeFeedListenManagerFactory implements Factory<HomeFeedListenManager> {
  private final Provider<ListenServiceConnection> connectionProvider;

  private final Provider<AnalyticsManager> managerProvider;

  private AppModule_ProvideHomeFeedListenManagerFactory(
      Provider<ListenServiceConnection> connectionProvider,
      Provider<AnalyticsManager> managerProvider) {
    this.connectionProvider = connectionProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public HomeFeedListenManager get() {
    // The connection is fetched before the analytics manager, matching the module method's
    // parameter order.
    return provideHomeFeedListenManager(connectionProvider.get(), managerProvider.get());
  }

  public static AppModule_ProvideHomeFeedListenManagerFactory create(
      Provider<ListenServiceConnection> connectionProvider,
      Provider<AnalyticsManager> managerProvider) {
    return new AppModule_ProvideHomeFeedListenManagerFactory(connectionProvider, managerProvider);
  }

  public static HomeFeedListenManager provideHomeFeedListenManager(
      ListenServiceConnection listenServiceConnection, AnalyticsManager analyticsManager) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideHomeFeedListenManager(listenServiceConnection, analyticsManager));
  }
}
