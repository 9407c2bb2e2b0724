package com.lorvetro.app.backup;

import core.data.local.prefs.InstallIdStore;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Writes the install id store into the agent's non-private field.
 */
@QualifierMetadata
@DaggerGenerated
public final class InshortsAppBackupAgent_MembersInjector implements MembersInjector<InshortsAppBackupAgent> {
  public static void injectInstallIdStore(InshortsAppBackupAgent instance, InstallIdStore installIdStore) {
    instance.installIdStore = installIdStore;
  }
}
