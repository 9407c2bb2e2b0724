/*
 * Assigns a ViewModelProvider.Factory to the viewModelFactory field of a BaseJetpackDialogFragment
 * during Dagger members injection. Each injectMembers call takes one value from the held Provider
 * and hands it to the static injectViewModelFactory. A component that already holds a factory can
 * call injectViewModelFactory directly.
 */
package com.lorvetro.app.ui.base;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseJetpackDialogFragment_MembersInjector implements MembersInjector<BaseJetpackDialogFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public BaseJetpackDialogFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(BaseJetpackDialogFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(BaseJetpackDialogFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
