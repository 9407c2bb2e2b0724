/*
 * Sets the three injected fields of a SingleQuestionViewModel as a Dagger MembersInjector. The
 * constructor stores providers for PreferenceManager, FeedbackDataRepository and AnalyticsManager.
 * injectMembers reads them in that order and passes each value to a static setter. The setters
 * assign preferenceManager, feedbackDataRepository and analyticsManager directly, so those fields
 * must remain package-visible.
 */
package com.lorvetro.app.ui.customView.deck.card;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.data.source.FeedbackDataRepository;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SingleQuestionViewModel_MembersInjector implements MembersInjector<SingleQuestionViewModel> {
  private final Provider<PreferenceManager> instanceProvider;
  private final Provider<FeedbackDataRepository> instanceProvider2;
  private final Provider<AnalyticsManager> instanceProvider3;

  public SingleQuestionViewModel_MembersInjector(Provider<PreferenceManager> instanceProvider,
      Provider<FeedbackDataRepository> instanceProvider2, Provider<AnalyticsManager> instanceProvider3) {
    this.instanceProvider = instanceProvider;
    this.instanceProvider2 = instanceProvider2;
    this.instanceProvider3 = instanceProvider3;
  }

  /**
   * Each injected instance triggers a new get() on all three providers, so sharing the same
   * objects is decided by the providers' bindings, not by this class.
   */
  @Override
  public void injectMembers(SingleQuestionViewModel instance) {
    injectPreferenceManager(instance, instanceProvider.get());
    injectFeedbackDataRepository(instance, instanceProvider2.get());
    injectAnalyticsManager(instance, instanceProvider3.get());
  }

  public static void injectPreferenceManager(SingleQuestionViewModel instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  public static void injectFeedbackDataRepository(SingleQuestionViewModel instance,
      FeedbackDataRepository feedbackDataRepository) {
    instance.feedbackDataRepository = feedbackDataRepository;
  }

  public static void injectAnalyticsManager(SingleQuestionViewModel instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
