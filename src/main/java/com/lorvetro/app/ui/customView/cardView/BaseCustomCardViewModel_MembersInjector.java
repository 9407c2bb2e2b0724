/*
 * Dagger-generated injector that sets the rxBus and userDataRepository fields of a
 * BaseCustomCardViewModel from two providers, in that order. The static setters assign the
 * package-visible fields directly and can be called alone. The card view reads rxBus when it
 * subscribes to login results during inflation, and userDataRepository when a result arrives.
 */
package com.lorvetro.app.ui.customView.cardView;

import com.lorvetro.app.common.RxBus;
import com.lorvetro.app.data.source.UserDataRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class BaseCustomCardViewModel_MembersInjector implements MembersInjector<BaseCustomCardViewModel> {
  private final Provider<RxBus> rxBusProvider;

  private final Provider<UserDataRepository> userDataRepositoryProvider;

  public BaseCustomCardViewModel_MembersInjector(Provider<RxBus> rxBusProvider,
      Provider<UserDataRepository> userDataRepositoryProvider) {
    this.rxBusProvider = rxBusProvider;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
  }

  @Override
  public void injectMembers(BaseCustomCardViewModel instance) {
    injectRxBus(instance, rxBusProvider.get());
    injectUserDataRepository(instance, userDataRepositoryProvider.get());
  }

  public static void injectRxBus(BaseCustomCardViewModel instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }

  public static void injectUserDataRepository(BaseCustomCardViewModel instance,
      UserDataRepository userDataRepository) {
    instance.userDataRepository = userDataRepository;
  }
}
