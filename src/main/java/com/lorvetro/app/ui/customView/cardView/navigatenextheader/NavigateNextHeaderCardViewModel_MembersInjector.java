package com.lorvetro.app.ui.customView.cardView.navigatenextheader;

import com.lorvetro.app.data.source.OtherCardDataRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger member injector for NavigateNextHeaderCardViewModel; it sets the single repository field
 * directly.
 */
@DaggerGenerated
@QualifierMetadata
public final class NavigateNextHeaderCardViewModel_MembersInjector implements
    MembersInjector<NavigateNextHeaderCardViewModel> {
  // Members are injected through the static methods below
  @Override
  public void injectMembers(NavigateNextHeaderCardViewModel instance) {
  }

  public static void injectOtherCardDataRepository(NavigateNextHeaderCardViewModel instance,
      OtherCardDataRepository otherCardDataRepository) {
    instance.otherCardDataRepository = otherCardDataRepository;
  }
}
