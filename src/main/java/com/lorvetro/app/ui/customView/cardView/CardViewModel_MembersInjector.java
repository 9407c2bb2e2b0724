/*
 * Dagger member injector that fills CardViewModel.preferenceManager from a provider. injectMembers
 * asks the provider for a fresh value on every call. The static injectPreferenceManager writes the
 * field directly, so the field must stay non-private.
 */
package com.lorvetro.app.ui.customView.cardView;

import com.lorvetro.app.common.PreferenceManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class CardViewModel_MembersInjector<N> implements MembersInjector<CardViewModel<N>> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  public CardViewModel_MembersInjector(Provider<PreferenceManager> preferenceManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public void injectMembers(CardViewModel<N> instance) {
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }

  public static void injectPreferenceManager(CardViewModel instance, PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }
}
