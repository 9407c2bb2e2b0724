/*
 * Puts the install id store into an InshortsAppBackupAgent that is created outside the graph.
 * injectMembers() takes a value from the provider on each call and assigns it to the agent.
 */
package com.lorvetro.app.backup;

import core.data.local.prefs.InstallIdStore;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Writes the install id store into the agent's non-private field.
 */
@QualifierMetadata
@DaggerGenerated
public final class InshortsAppBackupAgent_MembersInjector implements MembersInjector<InshortsAppBackupAgent> {
  private final Provider<InstallIdStore> installIdStoreProvider;

  public InshortsAppBackupAgent_MembersInjector(Provider<InstallIdStore> installIdStoreProvider) {
    this.installIdStoreProvider = installIdStoreProvider;
  }

  @Override
  public void injectMembers(InshortsAppBackupAgent instance) {
    injectInstallIdStore(instance, installIdStoreProvider.get());
  }

  public static void injectInstallIdStore(InshortsAppBackupAgent instance, InstallIdStore installIdStore) {
    // Replaces any earlier value; until this runs, the field keeps its default.
    instance.installIdStore = installIdStore;
  }
}
