package com.lorvetro.app.application;

import androidx.work.Configuration;
import androidx.work.WorkManager;

/**
 * Robolectric runs this in place of the manifest's InShortsApp (its Test-prefix rule). Robolectric
 * installs no manifest content provider, so androidx.startup's provider, which initializes
 * WorkManager on a device before the Application starts, does not run: this does that step, then
 * runs the app's own onCreate.
 */
public class TestInShortsApp extends InShortsApp {
  @Override
  public void onCreate() {
    WorkManager.initialize(this, new Configuration.Builder().build());
    super.onCreate();
  }
}
