package com.lorvetro.app.ui.customView.cardView;

import com.lorvetro.app.common.RxBus;
import com.lorvetro.app.data.source.UserDataRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class BaseCustomCardViewModel_MembersInjector implements MembersInjector<BaseCustomCardViewModel> {
  // Members are injected through the static methods below
  @Override
  public void injectMembers(BaseCustomCardViewModel instance) {
  }

  public static void injectRxBus(BaseCustomCardViewModel instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }

  public static void injectUserDataRepository(BaseCustomCardViewModel instance,
      UserDataRepository userDataRepository) {
    instance.userDataRepository = userDataRepository;
  }
}
