/*
 * Sets the analyticsManager field of a TopicHomeCardItemViewHolder from a stored provider.
 * injectMembers fetches a value on every call and passes it to the static setter, which writes the
 * package-visible field directly.
 */
package com.lorvetro.app.ui.customView.cardView.topichome;

import com.lorvetro.app.analytics.AnalyticsManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TopicHomeCardItemViewHolder_MembersInjector implements MembersInjector<TopicHomeCardItemViewHolder> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public TopicHomeCardItemViewHolder_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public void injectMembers(TopicHomeCardItemViewHolder instance) {
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  // Static, so the one field can be set without an injector instance.
  public static void injectAnalyticsManager(TopicHomeCardItemViewHolder instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
