/*
 * Dagger member injector for CustomCardViewModel's listen manager and two repositories.
 * injectMembers draws one value from each provider on every call and assigns them in order: listen
 * manager, custom card repository, bookmark repository. The static setters write the
 * package-private fields directly, so this class must stay in the same package. It sets only these
 * three fields; preferenceManager has its own injector.
 */
package com.lorvetro.app.ui.customView.cardView;

import com.lorvetro.app.data.source.BookmarkDataRepository;
import com.lorvetro.app.data.source.CustomCardDataRepository;
import com.lorvetro.app.ui.activities.HomeFeedListenManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class CustomCardViewModel_MembersInjector implements MembersInjector<CustomCardViewModel> {
  private final Provider<HomeFeedListenManager> listenManagerProvider;

  private final Provider<CustomCardDataRepository> customCardRepositoryProvider;

  private final Provider<BookmarkDataRepository> bookmarkRepositoryProvider;

  public CustomCardViewModel_MembersInjector(Provider<HomeFeedListenManager> listenManagerProvider,
      Provider<CustomCardDataRepository> customCardRepositoryProvider,
      Provider<BookmarkDataRepository> bookmarkRepositoryProvider) {
    this.listenManagerProvider = listenManagerProvider;
    this.customCardRepositoryProvider = customCardRepositoryProvider;
    this.bookmarkRepositoryProvider = bookmarkRepositoryProvider;
  }

  @Override
  public void injectMembers(CustomCardViewModel instance) {
    injectListenManager(instance, listenManagerProvider.get());
    injectCustomCardRepository(instance, customCardRepositoryProvider.get());
    injectBookmarkRepository(instance, bookmarkRepositoryProvider.get());
  }

  public static void injectListenManager(CustomCardViewModel instance, HomeFeedListenManager listenManager) {
    instance.listenManager = listenManager;
  }

  public static void injectCustomCardRepository(CustomCardViewModel instance,
      CustomCardDataRepository customCardRepository) {
    instance.customCardRepository = customCardRepository;
  }

  public static void injectBookmarkRepository(CustomCardViewModel instance,
      BookmarkDataRepository bookmarkRepository) {
    instance.bookmarkRepository = bookmarkRepository;
  }
}
