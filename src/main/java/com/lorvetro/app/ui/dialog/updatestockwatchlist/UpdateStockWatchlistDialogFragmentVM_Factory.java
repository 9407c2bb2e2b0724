/*
 * Dagger factory that builds UpdateStockWatchlistDialogFragmentVM from a CompositeDisposable and a
 * UserDataRepository. create stores both providers, and each get() pulls one value from each
 * provider and passes them to newInstance, which calls the view model's constructor. Because the
 * constructor is private, factories can only be made through create.
 */
package com.lorvetro.app.ui.dialog.updatestockwatchlist;

import com.lorvetro.app.data.source.UserDataRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.disposables.CompositeDisposable;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpdateStockWatchlistDialogFragmentVM_Factory implements Factory<UpdateStockWatchlistDialogFragmentVM> {
  private final Provider<CompositeDisposable> disposableProvider;

  private final Provider<UserDataRepository> repositoryProvider;

  private UpdateStockWatchlistDialogFragmentVM_Factory(
      Provider<CompositeDisposable> disposableProvider,
      Provider<UserDataRepository> repositoryProvider) {
    this.disposableProvider = disposableProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateStockWatchlistDialogFragmentVM get() {
    // The providers are queried in constructor-argument order, disposable first and then
    // repository, on every call to get().
    return newInstance(disposableProvider.get(), repositoryProvider.get());
  }

  public static UpdateStockWatchlistDialogFragmentVM_Factory create(
      Provider<CompositeDisposable> disposableProvider,
      Provider<UserDataRepository> repositoryProvider) {
    return new UpdateStockWatchlistDialogFragmentVM_Factory(disposableProvider, repositoryProvider);
  }

  /**
   * Lets a caller that already holds both dependencies build the view model without going through
   * providers.
   */
  public static UpdateStockWatchlistDialogFragmentVM newInstance(CompositeDisposable disposable,
      UserDataRepository repository) {
    return new UpdateStockWatchlistDialogFragmentVM(disposable, repository);
  }
}
