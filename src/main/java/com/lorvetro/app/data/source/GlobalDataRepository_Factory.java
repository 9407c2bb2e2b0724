/*
 * Builds GlobalDataRepository objects from twelve providers. Eleven supply other repositories:
 * read, bookmark, like, custom card, notification, news card, news, question, deck, spaces and
 * other card. The last supplies the preference manager. get resolves all twelve in turn and passes
 * them to newInstance, which invokes the constructor. No instance is cached, so each get produces
 * a new repository. Among the shown factories, FeedDataRepository_Factory takes a
 * GlobalDataRepository provider, so this factory sits below the feed repository in the chain of
 * dependencies.
 */
package com.lorvetro.app.data.source;

import com.lorvetro.app.common.PreferenceManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for GlobalDataRepository. The providers follow the constructor's parameter order.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GlobalDataRepository_Factory implements Factory<GlobalDataRepository> {
  /**
   * The read, bookmark and like repositories are also injected directly into FeedDataRepository.
   * This is why the same kinds of objects can reach the feed repository both directly and through
   * the global one.
   */
  private final Provider<ReadDataRepository> readDataRepositoryProvider;

  private final Provider<BookmarkDataRepository> bookmarkDataRepositoryProvider;

  private final Provider<LikeDataRepository> likeDataRepositoryProvider;

  /**
   * Custom card repository provider. Along with the notification repository it is one of the
   * repositories that only this factory, among the ones shown, depends on.
   */
  private final Provider<CustomCardDataRepository> customCardDataRepositoryProvider;

  private final Provider<NotificationDataRepository> notificationDataRepositoryProvider;

  private final Provider<NewsCardDataRepository> newsCardDataRepositoryProvider;

  private final Provider<NewsDataRepository> newsDataRepositoryProvider;

  /**
   * The question repository provider is also one of UserDataRepository_Factory's dependencies.
   */
  private final Provider<QuestionDataRepository> questionDataRepositoryProvider;

  private final Provider<DeckDataRepository> deckDataRepositoryProvider;

  /**
   * The spaces and other card repositories are likewise only requested by this factory among the
   * shown ones.
   */
  private final Provider<SpacesDataRepository> spacesDataRepositoryProvider;

  private final Provider<OtherCardDataRepository> otherCardDataRepositoryProvider;

  /**
   * PreferenceManager is the only non-repository dependency, and it is resolved last.
   */
  private final Provider<PreferenceManager> preferenceManagerProvider;

  /**
   * Stores the twelve providers without checking them. A null provider fails only when get
   * dereferences it, as a NullPointerException.
   */
  private GlobalDataRepository_Factory(
      Provider<ReadDataRepository> readDataRepositoryProvider,
      Provider<BookmarkDataRepository> bookmarkDataRepositoryProvider,
      Provider<LikeDataRepository> likeDataRepositoryProvider,
      Provider<CustomCardDataRepository> customCardDataRepositoryProvider,
      Provider<NotificationDataRepository> notificationDataRepositoryProvider,
      Provider<NewsCardDataRepository> newsCardDataRepositoryProvider,
      Provider<NewsDataRepository> newsDataRepositoryProvider,
      Provider<QuestionDataRepository> questionDataRepositoryProvider,
      Provider<DeckDataRepository> deckDataRepositoryProvider,
      Provider<SpacesDataRepository> spacesDataRepositoryProvider,
      Provider<OtherCardDataRepository> otherCardDataRepositoryProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    this.readDataRepositoryProvider = readDataRepositoryProvider;
    this.bookmarkDataRepositoryProvider = bookmarkDataRepositoryProvider;
    this.likeDataRepositoryProvider = likeDataRepositoryProvider;
    this.customCardDataRepositoryProvider = customCardDataRepositoryProvider;
    this.notificationDataRepositoryProvider = notificationDataRepositoryProvider;
    this.newsCardDataRepositoryProvider = newsCardDataRepositoryProvider;
    this.newsDataRepositoryProvider = newsDataRepositoryProvider;
    this.questionDataRepositoryProvider = questionDataRepositoryProvider;
    this.deckDataRepositoryProvider = deckDataRepositoryProvider;
    this.spacesDataRepositoryProvider = spacesDataRepositoryProvider;
    this.otherCardDataRepositoryProvider = otherCardDataRepositoryProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public GlobalDataRepository get() {
    // One get call performs twelve provider lookups, left to right. If a provider builds its
    // object through another factory, that object's own dependencies are resolved before the next
    // lookup begins. An exception stops the remaining lookups.
    return newInstance(readDataRepositoryProvider.get(), bookmarkDataRepositoryProvider.get(), likeDataRepositoryProvider.get(), customCardDataRepositoryProvider.get(), notificationDataRepositoryProvider.get(), newsCardDataRepositoryProvider.get(), newsDataRepositoryProvider.get(), questionDataRepositoryProvider.get(), deckDataRepositoryProvider.get(), spacesDataRepositoryProvider.get(), otherCardDataRepositoryProvider.get(), preferenceManagerProvider.get());
  }

  /**
   * Sole way to obtain a factory from outside the class. The providers are forwarded unchanged in
   * the same order.
   */
  public static GlobalDataRepository_Factory create(
      Provider<ReadDataRepository> readDataRepositoryProvider,
      Provider<BookmarkDataRepository> bookmarkDataRepositoryProvider,
      Provider<LikeDataRepository> likeDataRepositoryProvider,
      Provider<CustomCardDataRepository> customCardDataRepositoryProvider,
      Provider<NotificationDataRepository> notificationDataRepositoryProvider,
      Provider<NewsCardDataRepository> newsCardDataRepositoryProvider,
      Provider<NewsDataRepository> newsDataRepositoryProvider,
      Provider<QuestionDataRepository> questionDataRepositoryProvider,
      Provider<DeckDataRepository> deckDataRepositoryProvider,
      Provider<SpacesDataRepository> spacesDataRepositoryProvider,
      Provider<OtherCardDataRepository> otherCardDataRepositoryProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new GlobalDataRepository_Factory(readDataRepositoryProvider, bookmarkDataRepositoryProvider, likeDataRepositoryProvider, customCardDataRepositoryProvider, notificationDataRepositoryProvider, newsCardDataRepositoryProvider, newsDataRepositoryProvider, questionDataRepositoryProvider, deckDataRepositoryProvider, spacesDataRepositoryProvider, otherCardDataRepositoryProvider, preferenceManagerProvider);
  }

  /**
   * Builds a repository from ready objects without any provider. get delegates here, so both paths
   * reach the same constructor call.
   */
  public static GlobalDataRepository newInstance(
      ReadDataRepository readDataRepository,
      BookmarkDataRepository bookmarkDataRepository,
      LikeDataRepository likeDataRepository,
      CustomCardDataRepository customCardDataRepository,
      NotificationDataRepository notificationDataRepository,
      NewsCardDataRepository newsCardDataRepository,
      NewsDataRepository newsDataRepository,
      QuestionDataRepository questionDataRepository,
      DeckDataRepository deckDataRepository,
      SpacesDataRepository spacesDataRepository,
      OtherCardDataRepository otherCardDataRepository,
      PreferenceManager preferenceManager) {
    // Argument order must follow the GlobalDataRepository constructor. Changing that constructor
    // requires matching edits here, in get, in create and in the field list.
    return new GlobalDataRepository(readDataRepository, bookmarkDataRepository, likeDataRepository, customCardDataRepository, notificationDataRepository, newsCardDataRepository, newsDataRepository, questionDataRepository, deckDataRepository, spacesDataRepository, otherCardDataRepository, preferenceManager);
  }
}
