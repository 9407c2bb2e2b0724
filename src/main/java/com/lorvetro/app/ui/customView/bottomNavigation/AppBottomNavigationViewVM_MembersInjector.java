package com.lorvetro.app.ui.customView.bottomNavigation;

import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.common.RxBus;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class AppBottomNavigationViewVM_MembersInjector implements MembersInjector<AppBottomNavigationViewVM> {
  // Members are injected through the static methods below
  @Override
  public void injectMembers(AppBottomNavigationViewVM instance) {
  }

  public static void injectPreferenceManager(AppBottomNavigationViewVM instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  public static void injectRxBus(AppBottomNavigationViewVM instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }
}
