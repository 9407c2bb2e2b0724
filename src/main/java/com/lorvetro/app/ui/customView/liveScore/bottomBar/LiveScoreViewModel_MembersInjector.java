/*
 * Assigns the three manager fields of a LiveScoreViewModel from Dagger providers. injectMembers
 * requests one instance from each provider per call, in the order preference, live score,
 * analytics, and passes it to the matching static setter. The setters write the package-private
 * fields directly, which works because this class sits in the view model's package. Each setter
 * can also be called alone to set one field.
 */
package com.lorvetro.app.ui.customView.liveScore.bottomBar;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.liveScore.LiveScoreManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class LiveScoreViewModel_MembersInjector implements MembersInjector<LiveScoreViewModel> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<LiveScoreManager> liveScoreManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public LiveScoreViewModel_MembersInjector(Provider<PreferenceManager> preferenceManagerProvider,
      Provider<LiveScoreManager> liveScoreManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.liveScoreManagerProvider = liveScoreManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  /**
   * Whether each get returns a new or a shared instance depends on the provider's binding, not on
   * this class.
   */
  @Override
  public void injectMembers(LiveScoreViewModel instance) {
    injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectLiveScoreManager(instance, liveScoreManagerProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectPreferenceManager(LiveScoreViewModel instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  public static void injectLiveScoreManager(LiveScoreViewModel instance,
      LiveScoreManager liveScoreManager) {
    instance.liveScoreManager = liveScoreManager;
  }

  public static void injectAnalyticsManager(LiveScoreViewModel instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
