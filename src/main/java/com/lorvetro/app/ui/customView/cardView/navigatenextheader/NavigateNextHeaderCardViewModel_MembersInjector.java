/*
 * Sets the single OtherCardDataRepository field of a NavigateNextHeaderCardViewModel from a stored
 * Dagger provider. injectMembers takes one value from the provider and writes it through the
 * static setter.
 */
package com.lorvetro.app.ui.customView.cardView.navigatenextheader;

import com.lorvetro.app.data.source.OtherCardDataRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class NavigateNextHeaderCardViewModel_MembersInjector implements
    MembersInjector<NavigateNextHeaderCardViewModel> {
  private final Provider<OtherCardDataRepository> otherCardDataRepositoryProvider;

  public NavigateNextHeaderCardViewModel_MembersInjector(Provider<OtherCardDataRepository> otherCardDataRepositoryProvider) {
    this.otherCardDataRepositoryProvider = otherCardDataRepositoryProvider;
  }

  @Override
  public void injectMembers(NavigateNextHeaderCardViewModel instance) {
    // The provider is asked again on every injectMembers call.
    injectOtherCardDataRepository(instance, otherCardDataRepositoryProvider.get());
  }

  public static void injectOtherCardDataRepository(NavigateNextHeaderCardViewModel instance,
      OtherCardDataRepository otherCardDataRepository) {
    instance.otherCardDataRepository = otherCardDataRepository;
  }
}
