package com.lorvetro.app.ui.activities;

import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.data.source.NewsDataRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Assigns both dependencies straight to package-visible fields, so their names must stay in step
 * with these methods.
 */
@QualifierMetadata
@DaggerGenerated
public final class OnboardingLanguageFeedbackVM_MembersInjector implements MembersInjector<OnboardingLanguageFeedbackVM> {
  public static void injectNewsRepository(OnboardingLanguageFeedbackVM instance,
      NewsDataRepository newsRepository) {
    instance.newsRepository = newsRepository;
  }

  public static void injectPreferenceManager(OnboardingLanguageFeedbackVM instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }
}
