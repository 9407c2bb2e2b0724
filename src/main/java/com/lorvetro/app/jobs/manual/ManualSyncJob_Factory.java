/*
 * Builds ManualSyncJob for the Dagger graph from nine providers, one per constructor argument. get
 * resolves every provider, casts each value to the matching type and passes them to the static
 * create, which forwards them in order to the constructor. Nothing is cached, so each call to get
 * builds a new job from whatever the providers return at that moment. create can also be called on
 * its own with objects that already exist.
 */
package com.lorvetro.app.jobs.manual;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.data.source.ConfigDataRepository;
import com.lorvetro.app.data.source.FeedDataRepository;
import com.lorvetro.app.data.source.GlobalDataRepository;
import com.lorvetro.app.data.source.QuestionDataRepository;
import com.lorvetro.app.data.source.ReadDataRepository;
import com.lorvetro.app.data.source.UserDataRepository;
import com.lorvetro.app.utils.LocationHelper;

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
public final class ManualSyncJob_Factory implements Factory<ManualSyncJob> {
  // All nine providers are stored as raw types. Their values are only checked when get casts them,
  // so a provider bound to an unexpected type fails there with a ClassCastException.
  private Provider preferenceManagerProvider;

  private Provider feedRepositoryProvider;

  private Provider configRepositoryProvider;

  private Provider userRepositoryProvider;

  private Provider readRepositoryProvider;

  private Provider globalRepositoryProvider;

  private Provider questionRepositoryProvider;

  private Provider locationHelperProvider;

  private Provider analyticsManagerProvider;

  // The constructor only stores the providers; none of them is asked for a value until get is
  // called.
  public ManualSyncJob_Factory(Provider preferenceManagerProvider, Provider feedRepositoryProvider,
      Provider configRepositoryProvider, Provider userRepositoryProvider,
      Provider readRepositoryProvider, Provider globalRepositoryProvider,
      Provider questionRepositoryProvider, Provider locationHelperProvider,
      Provider analyticsManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.feedRepositoryProvider = feedRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.readRepositoryProvider = readRepositoryProvider;
    this.globalRepositoryProvider = globalRepositoryProvider;
    this.questionRepositoryProvider = questionRepositoryProvider;
    this.locationHelperProvider = locationHelperProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public ManualSyncJob get() {
    // The arguments follow create's order: preferences, feed, config, user, read, global,
    // question, location helper, analytics. Keeping this order matters because a swapped pair of
    // providers would hand the wrong object to a cast.
    return create((PreferenceManager) preferenceManagerProvider.get(), (FeedDataRepository) feedRepositoryProvider.get(), (ConfigDataRepository) configRepositoryProvider.get(), (UserDataRepository) userRepositoryProvider.get(), (ReadDataRepository) readRepositoryProvider.get(), (GlobalDataRepository) globalRepositoryProvider.get(), (QuestionDataRepository) questionRepositoryProvider.get(), (LocationHelper) locationHelperProvider.get(), (AnalyticsManager) analyticsManagerProvider.get());
  }

  // Does no checking of its own. Each value, including null, goes straight to the ManualSyncJob
  // constructor, which stores it in the matching field.
  public static ManualSyncJob create(PreferenceManager preferenceManager,
      FeedDataRepository feedDataRepository, ConfigDataRepository configDataRepository,
      UserDataRepository userDataRepository, ReadDataRepository readDataRepository,
      GlobalDataRepository globalDataRepository, QuestionDataRepository questionDataRepository,
      LocationHelper locationHelper, AnalyticsManager analyticsManager) {
    return new ManualSyncJob(preferenceManager, feedDataRepository, configDataRepository, userDataRepository, readDataRepository, globalDataRepository, questionDataRepository, locationHelper, analyticsManager);
  }
}
