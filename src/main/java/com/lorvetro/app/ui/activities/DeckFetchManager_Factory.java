/*
 * Dagger factory that builds a new DeckFetchManager from the repository provider on each get call.
 */
package com.lorvetro.app.ui.activities;

import com.lorvetro.app.data.source.DeckDataRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeckFetchManager_Factory implements Factory<DeckFetchManager> {
  private Provider<DeckDataRepository> repositoryProvider;

  public DeckFetchManager_Factory(Provider<DeckDataRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static DeckFetchManager newInstance(DeckDataRepository deckDataRepository) {
    return new DeckFetchManager(deckDataRepository);
  }

  @Override
  public DeckFetchManager get() {
    // Fetches the repository on every call and keeps no manager between calls.
    return newInstance(repositoryProvider.get());
  }
}
