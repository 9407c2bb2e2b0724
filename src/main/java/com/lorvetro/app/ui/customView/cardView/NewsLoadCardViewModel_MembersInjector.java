/*
 * Fills the fetchHelper field of a NewsLoadCardViewModel. injectMembers asks the provider for a
 * value on each call and passes it to the static injectFetchHelper, which writes the
 * package-private field directly.
 */
package com.lorvetro.app.ui.customView.cardView;

import com.lorvetro.app.common.NotificationFetchHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class NewsLoadCardViewModel_MembersInjector implements MembersInjector<NewsLoadCardViewModel> {
  private final Provider<NotificationFetchHelper> fetchHelperProvider;

  public NewsLoadCardViewModel_MembersInjector(Provider<NotificationFetchHelper> fetchHelperProvider) {
    this.fetchHelperProvider = fetchHelperProvider;
  }

  @Override
  public void injectMembers(NewsLoadCardViewModel instance) {
    injectFetchHelper(instance, fetchHelperProvider.get());
  }

  /**
   * Static, so the component can set the field without an injector instance.
   */
  public static void injectFetchHelper(NewsLoadCardViewModel instance,
      NotificationFetchHelper fetchHelper) {
    instance.fetchHelper = fetchHelper;
  }
}
