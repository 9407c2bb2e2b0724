/*
 * Dagger-generated members injector for RelevancyBottomSheetVM that has no fields to fill, so
 * injectMembers leaves the instance unchanged.
 */
package com.lorvetro.app.ui.fragments.bottomsheet;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class RelevancyBottomSheetVM_MembersInjector implements MembersInjector<RelevancyBottomSheetVM> {
  @Override
  public void injectMembers(RelevancyBottomSheetVM instance) {
  }
}
