package com.lorvetro.app.ui.customView.cardView.topichome;

import com.lorvetro.app.analytics.AnalyticsManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger assigns the field directly, so it must stay non-private and keep its name.
 */
@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TopicHomeCardItemViewHolder_MembersInjector implements MembersInjector<TopicHomeCardItemViewHolder> {
  // Members are injected through the static methods below
  @Override
  public void injectMembers(TopicHomeCardItemViewHolder instance) {
  }

  public static void injectAnalyticsManager(TopicHomeCardItemViewHolder instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
