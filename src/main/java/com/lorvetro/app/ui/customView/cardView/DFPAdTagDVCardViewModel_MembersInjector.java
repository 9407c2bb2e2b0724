package com.lorvetro.app.ui.customView.cardView;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger-generated injector; it holds no hand-written logic.
 */
@DaggerGenerated
@QualifierMetadata
public final class DFPAdTagDVCardViewModel_MembersInjector implements MembersInjector<DFPAdTagDVCardViewModel> {
  // The view model has no injected members
  @Override
  public void injectMembers(DFPAdTagDVCardViewModel instance) {
  }
}
