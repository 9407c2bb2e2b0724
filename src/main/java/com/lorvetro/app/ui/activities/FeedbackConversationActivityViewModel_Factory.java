/*
 * Dagger factory that builds a FeedbackConversationActivityViewModel from one repository provider,
 * making a new instance on each get call. Its constructor is private, so create is how a factory
 * is obtained.
 */
package com.lorvetro.app.ui.activities;

import com.lorvetro.app.data.source.FeedbackDataRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FeedbackConversationActivityViewModel_Factory implements Factory<FeedbackConversationActivityViewModel> {
  private final Provider<FeedbackDataRepository> repositoryProvider;

  private FeedbackConversationActivityViewModel_Factory(
      Provider<FeedbackDataRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FeedbackConversationActivityViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static FeedbackConversationActivityViewModel_Factory create(
      Provider<FeedbackDataRepository> repositoryProvider) {
    return new FeedbackConversationActivityViewModel_Factory(repositoryProvider);
  }

  /**
   * Builds the view model directly from a repository already in hand, without a provider.
   */
  public static FeedbackConversationActivityViewModel newInstance(
      FeedbackDataRepository repository) {
    return new FeedbackConversationActivityViewModel(repository);
  }
}
