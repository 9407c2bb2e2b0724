package com.lorvetro.app.ui.customView.cardView.login;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.RxBus;
import com.lorvetro.app.data.source.UserDataRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger member injector for LoginCardViewVM. Direct field writes mean the injected fields must
 * keep package-visible access.
 */
@DaggerGenerated
@QualifierMetadata
public final class LoginCardViewVM_MembersInjector implements MembersInjector<LoginCardViewVM> {
  // Members are injected through the static methods below
  @Override
  public void injectMembers(LoginCardViewVM instance) {
  }

  public static void injectAnalyticsManager(LoginCardViewVM instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  /**
   * Stores the given bus as is; no null check is made.
   */
  public static void injectRxBus(LoginCardViewVM instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }

  public static void injectUserDataRepository(LoginCardViewVM instance,
      UserDataRepository userDataRepository) {
    instance.userDataRepository = userDataRepository;
  }
}
