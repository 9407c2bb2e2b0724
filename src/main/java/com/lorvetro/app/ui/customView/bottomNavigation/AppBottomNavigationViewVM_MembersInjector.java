/*
 * Dagger-generated injector that fills the preferenceManager and rxBus fields of an
 * AppBottomNavigationViewVM. injectMembers takes one value from each provider, the preference
 * manager first, and hands it to the matching static setter. The setters can also be called on
 * their own to set a single field. Because they assign the fields directly, those fields must stay
 * visible to this package and cannot be final.
 */
package com.lorvetro.app.ui.customView.bottomNavigation;

import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.common.RxBus;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class AppBottomNavigationViewVM_MembersInjector implements MembersInjector<AppBottomNavigationViewVM> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<RxBus> rxBusProvider;

  public AppBottomNavigationViewVM_MembersInjector(Provider<PreferenceManager> preferenceManagerProvider,
      Provider<RxBus> rxBusProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.rxBusProvider = rxBusProvider;
  }

  @Override
  public void injectMembers(AppBottomNavigationViewVM instance) {
    injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectRxBus(instance, rxBusProvider.get());
  }

  public static void injectPreferenceManager(AppBottomNavigationViewVM instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  public static void injectRxBus(AppBottomNavigationViewVM instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }
}
