/*
 * Builds CreateShortFragmentViewModel instances for Dagger. The private constructor keeps the
 * CompositeDisposable provider, so instances come from the static create method. Each get() asks
 * that provider for a disposable and passes it to newInstance, which calls the view model's
 * constructor.
 */
package com.lorvetro.app.ui.fragments;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.disposables.CompositeDisposable;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CreateShortFragmentViewModel_Factory implements Factory<CreateShortFragmentViewModel> {
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private CreateShortFragmentViewModel_Factory(Provider<CompositeDisposable> compositeDisposableProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public CreateShortFragmentViewModel get() {
    // A disposable is fetched on every call, so whether two view models share one depends on how
    // the provider is scoped.
    return newInstance(compositeDisposableProvider.get());
  }

  public static CreateShortFragmentViewModel_Factory create(
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new CreateShortFragmentViewModel_Factory(compositeDisposableProvider);
  }

  public static CreateShortFragmentViewModel newInstance(CompositeDisposable compositeDisposable) {
    return new CreateShortFragmentViewModel(compositeDisposable);
  }
}
