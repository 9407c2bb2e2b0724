package com.lorvetro.app.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import androidx.work.testing.TestListenableWorkerBuilder;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.data.source.ReadDataRepository;
import com.lorvetro.app.database.dao.Read;
import com.lorvetro.app.jobs.SyncJob;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Set;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import stubs.service.ServiceReplacement;

/** Job 38: the periodic sync registers the device and uploads the reads made on it. */
@RunWith(RobolectricTestRunner.class)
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
  public void syncRegistersTheDeviceAndUploadsReads() throws Exception {
    Context app = Background.onboardedApp();
    SyncJob job = TestListenableWorkerBuilder.from(app, SyncJob.class).build();
    InShortsApp.getInstance().getAppComponent().inject(job);
    Field field = SyncJob.class.getDeclaredField("readRepository");
    field.setAccessible(true);
    ((ReadDataRepository) field.get(job))
        .saveReads(List.of(new Read(null, "en-002", "NEWS", 0L, false, null, 0L))).blockingAwait();

    job.startWork().get();
    Set<String> devices = Set.of();
    for (int i = 0; i < 200 && (devices.isEmpty() || services.readBy(devices.iterator().next()).isEmpty()); i++) {
      ShadowLooper.idleMainLooper();
      Thread.sleep(50);
      devices = services.registeredDevices();
    }
    assertEquals(1, devices.size());
    assertTrue(services.readBy(devices.iterator().next()).contains("en-002"));
  }
}
