package com.lorvetro.app.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Process;
import android.os.storage.StorageManager;
import androidx.work.testing.TestListenableWorkerBuilder;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.jobs.SyncJob;
import com.lorvetro.app.ui.activities.HomeActivity;
import java.io.File;
import java.time.Duration;
import java.util.Set;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.StorageVolumeBuilder;
import stubs.service.ServiceReplacement;

/**
 * Job 38: opening the home screen runs the sync steps (ManualSyncJob), which register the device,
 * and the stories read there reach the service (the read repository times its syncs by the test's
 * clock).
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.lorvetro.app.data.source.ReadDataRepository")
// By name, so the periodic job's case, which registers a second device, runs after the home case.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SyncJobTest {
  static ServiceReplacement services;

  @BeforeClass
  public static void startServices() {
    services = ServiceReplacement.start(0);
    System.setProperty("lorvetro.services.url", services.baseUrl());
  }

  @AfterClass
  public static void stopServices() {
    services.stop();
    System.clearProperty("lorvetro.services.url");
  }

  @Test
  public void homeStartRegistersTheDeviceAndReadsReachTheService() throws Exception {
    Application app = Background.onboardedApp();
    HomeActivity home = Background.openHome(app);
    assertTrue(Background.await(() -> !services.registeredDevices().isEmpty(), 10_000));
    Set<String> devices = services.registeredDevices();
    assertEquals(1, devices.size());
    // A quarter of an hour on (the config's read-sync interval), swiping on past the first story reads it.
    ShadowSystemClock.advanceBy(Duration.ofMinutes(16));
    home.getContentFragment().getViewBinding().viewPager.setCurrentItem(1);
    home.getContentFragment().getViewBinding().viewPager.setCurrentItem(2);
    assertTrue(services.readBy(devices.iterator().next()).toString(),
        Background.await(() -> services.readBy(devices.iterator().next()).contains("en-001"), 15_000));
  }

  /** A phone with a memory card (its volume id is the card's short serial, not a UUID): the home start's sync steps still run to their end. */
  @Test
  public void homeStartWithAMemoryCardRunsTheSyncSteps() throws Exception {
    Application app = Background.onboardedApp();
    shadowOf(app.getSystemService(StorageManager.class)).addStorageVolume(new StorageVolumeBuilder("sdcard", new File("/storage/1A2B-3C4D"),
        "SD card", Process.myUserHandle(), "mounted").setIsRemovable(true).setFsUuid("1A2B-3C4D").build());
    PreferenceManager prefs = new PreferenceManager(app);
    prefs.setLastStorageFetchTime(System.currentTimeMillis() - Duration.ofDays(2).toMillis()); // storage was last read two days ago
    Background.openHome(app);
    assertTrue(Background.await(() -> prefs.getSyncJobLastExecuted() > 0, 10_000));
  }

  /**
   * The periodic job (every two hours) runs before the feed interval (three hours) has passed since
   * the feeds were refreshed: it keeps that time, so its next run refreshes them.
   */
  @Test
  public void periodicRunBeforeTheFeedIntervalKeepsTheLastRefreshTime() throws Exception {
    Application app = Background.onboardedApp();
    PreferenceManager prefs = new PreferenceManager(app);
    prefs.setSyncFeedInterval(Duration.ofHours(3).toMillis());
    long refreshed = System.currentTimeMillis() - Duration.ofHours(2).toMillis();
    prefs.setSyncJobLastExecuted(refreshed);
    TestListenableWorkerBuilder.from(app, SyncJob.class).build().startWork().get();
    assertEquals(refreshed, prefs.getSyncJobLastExecuted());
  }
}
