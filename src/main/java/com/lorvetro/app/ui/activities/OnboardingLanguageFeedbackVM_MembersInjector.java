/*
 * Dagger members injector for OnboardingLanguageFeedbackVM. It stores a NewsDataRepository
 * provider and a PreferenceManager provider, and on each injectMembers call it writes their values
 * into the view model's newsRepository and preferenceManager fields. Both fields must be filled
 * before loadLanguages or submitFeedback runs, because those methods call them directly.
 */
package com.lorvetro.app.ui.activities;

import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.data.source.NewsDataRepository;

import javax.inject.Provider;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class OnboardingLanguageFeedbackVM_MembersInjector implements MembersInjector<OnboardingLanguageFeedbackVM> {
  private final Provider<NewsDataRepository> newsRepositoryProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  public OnboardingLanguageFeedbackVM_MembersInjector(Provider<NewsDataRepository> newsRepositoryProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    this.newsRepositoryProvider = newsRepositoryProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  /**
   * Assigns newsRepository first, so if the preference provider throws, the repository is still
   * set and preferenceManager is not.
   */
  @Override
  public void injectMembers(OnboardingLanguageFeedbackVM instance) {
    injectNewsRepository(instance, newsRepositoryProvider.get());
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }

  public static void injectNewsRepository(OnboardingLanguageFeedbackVM instance,
      NewsDataRepository newsRepository) {
    instance.newsRepository = newsRepository;
  }

  public static void injectPreferenceManager(OnboardingLanguageFeedbackVM instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }
}
