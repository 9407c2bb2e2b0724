package com.lorvetro.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import com.lorvetro.app.application.InShortsApp;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The program's start: the manifest's Application runs its onCreate to the end (DI, SDK set-up)
 * and schedules the background jobs: the notification poll and the sync as periodic work.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

  @Test
  public void applicationStartsAndSchedulesTheBackgroundJobs() throws Exception {
    assertTrue(RuntimeEnvironment.getApplication() instanceof InShortsApp);
    assertTrue(InShortsApp.getInstance().getAppComponent() != null);
    WorkManager work = WorkManager.getInstance(RuntimeEnvironment.getApplication());
    for (String job : new String[] {"PollJob", "job_sync"}) {
      List<WorkInfo> infos = work.getWorkInfosForUniqueWork(job).get();
      assertEquals(job, 1, infos.size());
      assertEquals(job, WorkInfo.State.ENQUEUED, infos.get(0).getState());
    }
  }
}
