/*
 * Assigns a ViewModelProvider.Factory to the viewModelFactory field of a BaseJetpackFragment
 * during Dagger members injection. Each injectMembers call takes one value from the held Provider
 * and passes it to the static injectViewModelFactory. A component can also call that method
 * directly with a factory it already has.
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
public final class BaseJetpackFragment_MembersInjector implements MembersInjector<BaseJetpackFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public BaseJetpackFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(BaseJetpackFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(BaseJetpackFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
