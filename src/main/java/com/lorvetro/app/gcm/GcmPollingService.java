/*
 * Keeps a long-lived Android service that polls for notifications through DataManager and hands
 * each parsed result to GcmListenerService.handleNotification. The static slot
 * GcmPollingScheduler.pollingService lets one instance at a time own the polling. That owner runs
 * two scheduled pools: pollExecutor calls scheduleRefresh every stored interval, and
 * refreshExecutor, once the stored next poll time has passed, polls every 30 minutes. Each handled
 * response records the last and next poll times in PreferenceManager and rebuilds both pools
 * through scheduleNextPoll. When destroyed, the service gives up the slot and asks to be started
 * again.
 */
package com.lorvetro.app.gcm;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.PowerManager;
import android.support.annotation.Nullable;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.DataManager;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.models.NotificationAnalyticsData;
import com.lorvetro.app.network.models.notification.SuperNotificationModel;
import com.lorvetro.app.network.models.parse.GcmPollResponse;
import com.lorvetro.app.utils.Connectivity;
import com.lorvetro.app.utils.GcmUtils;
import com.lorvetro.app.utils.LogUtils;
import com.lorvetro.app.utils.ServiceUtils;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.Conversions;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@HanselInclude
public class GcmPollingService extends Service {

  /**
   * This field, dataManager and preferenceManager are filled by the members injector during
   * onCreate and are null before that call.
   */
  AnalyticsManager analyticsManager;

  DataManager dataManager;

  PreferenceManager preferenceManager;

  /**
   * When ensureStarted registers this instance, restartTasks shuts these first pools down and
   * createExecutors replaces them.
   */
  private ScheduledExecutorService pollExecutor = Executors.newScheduledThreadPool(3);

  private ScheduledExecutorService refreshExecutor = Executors.newScheduledThreadPool(3);

  /**
   * Future of the 30-minute refresh task. scheduleRefresh sets it, shutdownExecutors and
   * cancelTasks reset it to null, and ensureStarted returns it, so callers may receive null.
   */
  private ScheduledFuture pollingFuture;

  @Override
  public void onCreate() {
    // Every method here except shutdownExecutors, and each anonymous callback, first looks up a
    // patch and runs it in place of the body when one is returned.
    Patch patch = HanselCrashReporter.getPatch(GcmPollingService.class, "onCreate", null);
    if (patch != null) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      return;
    }
    super.onCreate();
    // Injection must come before ensureStarted, because the first schedulePolling call reads
    // preferenceManager, which stays null until injected.
    InShortsApp.getInstance().getAppComponent().inject(this);
    // Only an instance that finds the slot empty schedules anything; if another instance is
    // registered, this one leaves that owner's tasks running.
    ensureStarted(this);
  }

  @Nullable
  @Override
  public IBinder onBind(Intent intent) {
    // Returning null means clients cannot bind; the service is only started, never bound.
    IBinder iBinder = null;
    Patch patch = HanselCrashReporter.getPatch(GcmPollingService.class, "onBind", new Class[]{Intent.class});
    if (patch != null) {
      return (IBinder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{intent}).toPatchJoinPoint());
    }
    return iBinder;
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    Patch patch = HanselCrashReporter.getPatch(GcmPollingService.class, "onStartCommand", new Class[]{Intent.class, Integer.TYPE, Integer.TYPE});
    if (patch != null) {
      return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{intent, new Integer(flags), new Integer(startId)}).toPatchJoinPoint()));
    }
    // Start requests add no work of their own; polling is set up once in onCreate, so repeated
    // starts of a running service change no schedule.
    return super.onStartCommand(intent, flags, startId);
  }

  @Override
  public void onDestroy() {
    Patch patch = HanselCrashReporter.getPatch(GcmPollingService.class, "onDestroy", null);
    if (patch != null) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      return;
    }
    // shutdownNow drops queued polls and interrupts running ones before the slot is released.
    shutdownExecutors();
    // The slot is cleared only when this instance owns it, so destroying a non-owner leaves the
    // active poller registered.
    if (GcmPollingScheduler.pollingService == this) {
      GcmPollingScheduler.pollingService = null;
    }
    super.onDestroy();
    // Requests a new start after teardown; the new instance's onCreate then finds the slot empty
    // and schedules polling again.
    scheduleService(this);
  }

  /**
   * Starts this service
   */
  public static void scheduleService(Context context) {
    Patch patch = HanselCrashReporter.getPatch(GcmPollingService.class, "a", new Class[]{Context.class});
    if (patch != null) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(GcmPollingService.class).setArguments(new Object[]{context}).toPatchJoinPoint());
      return;
    }
    ServiceUtils.startService(context, GcmPollingService.class);
  }

  /**
   * Registers this service with GcmPollingScheduler and starts the
   * polling tasks if no service is registered yet
   *
   * @see GcmPollingScheduler
   */
  public synchronized ScheduledFuture ensureStarted(final Context context) {
    Patch patch = HanselCrashReporter.getPatch(GcmPollingService.class, "b", new Class[]{Context.class});
    if (patch != null) {
      return (ScheduledFuture) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{context}).toPatchJoinPoint());
    }
    // When another instance already holds the slot, nothing is scheduled and this instance's
    // pollingFuture, possibly null, is returned as is.
    if (GcmPollingScheduler.pollingService == null) {
      GcmPollingScheduler.pollingService = GcmPollingService.this;
      restartTasks();
    }
    return pollingFuture;
  }


  /**
   * Schedules the periodic poll check at the stored polling interval
   * and polls at once if the next poll time has passed
   */
  private synchronized void schedulePolling(final Context context) {
    Patch patch = HanselCrashReporter.getPatch(GcmPollingService.class, "c", new Class[]{Context.class});
    if (patch != null) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{context}).toPatchJoinPoint());
      return;
    }

    // A stored interval of 0 is replaced by 14400000 ms, four hours, for scheduling only; the
    // stored value stays 0.
    long timeInterval = preferenceManager.getPollInterval();

    //safe check - if 0 increase to default polling time
    if (timeInterval == 0) {
      timeInterval = 14400000L;
    }

    // scheduleWithFixedDelay throws RejectedExecutionException on a shut-down pool and
    // IllegalArgumentException for a non-positive interval; either is swallowed, and then no
    // periodic check exists.
    try {
      // The first scheduleRefresh runs one full interval from now, then again one interval after
      // each run ends, so with the four-hour default the first check comes at hour four.
      pollExecutor.scheduleWithFixedDelay(new Runnable() {
        @Override public void run() {
          Patch patch = HanselCrashReporter.getPatch(GcmPollingService$1.class, "run", null);
          if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
          }
          scheduleRefresh(context);
        }
      }, timeInterval, timeInterval, TimeUnit.MILLISECONDS);

    } catch (Exception e) {
      //ignore exception
    }

    // A stored -1 skips the immediate poll; otherwise, with a next poll time of 1000 and a current
    // time of 1500, it polls before returning.
    if (preferenceManager.getNextPollTime() != -1 && System.currentTimeMillis() >= preferenceManager.getNextPollTime()) {
      pollNotifications();
    }
  }

  /**
   * If the next poll time has passed, polls at once and then at a
   * fixed delay and registers with GCM again; otherwise cancels the
   * polling tasks.
   */
  private void scheduleRefresh(final Context context) {
    Patch patch = HanselCrashReporter.getPatch(GcmPollingService.class, "d", new Class[]{Context.class});
    if (patch != null) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{context}).toPatchJoinPoint());
      return;
    }
    // Runs on a pollExecutor thread, once per stored interval.
    long curTime = System.currentTimeMillis();
    long nextPollTime = preferenceManager.getNextPollTime();

    // if polling passed, reschedule
    if (curTime >= nextPollTime) {
      // Polls at once (delay 0) and then 1800000 ms, 30 minutes, after each run ends; the future
      // is kept so ensureStarted can return it.
      pollingFuture = refreshExecutor.scheduleWithFixedDelay(new Runnable() {
        @Override public void run() {
          Patch patch = HanselCrashReporter.getPatch(GcmPollingService$2.class, "run", null);
          if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
          }
          pollNotifications();
        }
      }, 0L, 1800000L, TimeUnit.MILLISECONDS);

      // Each time the deadline is found passed, the stored token is emptied and GCM registration
      // is started again with the context given to this method.
      preferenceManager.setGcmToken("");
      GcmUtils.registerGcm(context);
    } else {
      // Deadline not reached: both pools, including the pollExecutor running this very task, are
      // shut down and rebuilt, and schedulePolling starts a fresh interval from now.
      cancelTasks();
    }
  }

  /**
   * Executes the notification polling
   */
  public void pollNotifications() {
    Patch patch = HanselCrashReporter.getPatch(GcmPollingService.class, "a", null);
    if (patch != null) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      return;
    }
    boolean boolIsConnected = false;

    try {
      // Any exception from the connectivity check counts as offline, which skips polling and
      // leaves all stored times untouched.
      boolIsConnected = Connectivity.isConnected(getApplicationContext());
    } catch (Exception e) {
      boolIsConnected = false;
    }

    if (boolIsConnected) {
      //if occurring too close. skip polling
      long difference = System.currentTimeMillis() - preferenceManager.getLastPollTime();

      if (difference >= 0 && difference < 1500000L) {
        return;
      }

      //acquire lock during polling
      PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
      // A partial wake lock keeps the CPU running until the asynchronous reply arrives. It is
      // released in onResponse after handling, in onFailure, or in the catch below if the call
      // itself throws.
      final PowerManager.WakeLock wakeLock =
          powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "GcmPollingService");
      wakeLock.acquire();

      try {
        dataManager.getPollNotifications(new Callback<List<GcmPollResponse>>() {
          @Override public void onResponse(
              Call<List<GcmPollResponse>> call,
              Response<List<GcmPollResponse>> response) {
            Patch patch = HanselCrashReporter.getPatch(GcmPollingService$3.class, "a", new Class[]{Call.class, Response.class});
            if (patch != null) {
              patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{call, response}).toPatchJoinPoint());
              return;
            }
            // The response is handled before the lock is released, so processing and the
            // rescheduling inside handlePollResponse run while the CPU is held.
            handlePollResponse(response);
            wakeLock.release();
          }

          @Override public void onFailure(Call<List<GcmPollResponse>> call, Throwable t) {
            Patch patch = HanselCrashReporter.getPatch(GcmPollingService$3.class, "a", new Class[]{Call.class, Throwable.class});
            if (patch != null) {
              patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{call, t}).toPatchJoinPoint());
              return;
            }
            wakeLock.release();
          }
        });
      } catch (Exception e) {
        wakeLock.release();
      }
    }
  }

  private void handlePollResponse(Response<List<GcmPollResponse>> response) {
    Patch patch = HanselCrashReporter.getPatch(GcmPollingService.class, "a", new Class[]{Response.class});
    if (patch != null) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{response}).toPatchJoinPoint());
      return;
    }
    try {
      // handle response for notifications
      if (response != null && response.isSuccessful()) {

        List<GcmPollResponse> notifications = response.body();
        if (notifications != null && notifications.size() > 0) {

          SuperNotificationModel supNotiModel;
          for (GcmPollResponse notification : notifications) {

            // Reset on each pass so that a parse failure cannot reuse the previous entry's model.
            supNotiModel = null;

            try {
              supNotiModel = new SuperNotificationModel(notification);
            } catch (Exception|IncompatibleClassChangeError e) {
              LogUtils.logException("GcmPollingService", "caught exception in parsing notification model", e);
            }

            if (supNotiModel != null) {
              // Each delivered notification is tagged as coming from a poll, along with whether
              // the app is open at this moment.
              NotificationAnalyticsData data = NotificationAnalyticsData.fromPoll();
              data.setAppOpen(InShortsApp.getInstance().isAppOpen());
              GcmListenerService.handleNotification(supNotiModel, data, dataManager, analyticsManager);
            }
          }

        }
      }

      //update polling time
      long curTime = System.currentTimeMillis();

      // Recording now as the last poll makes pollNotifications return early for the next 25
      // minutes.
      preferenceManager.setLastPollTime(curTime);
      // Stores the current interval again and sets the next poll time to now plus that interval,
      // so interval 14400000 at time T gives T + 14400000, then rebuilds both pools. With a stored
      // 0 the next poll time is now, and the immediate poll this triggers is skipped by the
      // 25-minute check.
      scheduleNextPoll(preferenceManager.getPollInterval());

    } catch (Exception e) {
      // Only a fixed message is logged; the exception itself is not passed on, and any times
      // already stored above stay stored.
      LogUtils.logError("GcmPollingService", "exception caught while processing notification polling response");
    }
  }

  /**
   * Called thread safe to reschedule the polling tasks
   */
  public synchronized void restartTasks() {
    Patch patch = HanselCrashReporter.getPatch(GcmPollingService.class, "b", null);
    if (patch != null) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      return;
    }
    //cancel any existing future tasks
    shutdownExecutors();

    //reschedule the tasks
    createExecutors();
    schedulePolling(getApplicationContext());
  }

  /**
   * Called thread safe to cancel all future polling tasks; afterwards
   * polling is scheduled again on new executors
   */
  public synchronized void cancelTasks() {
    Patch patch = HanselCrashReporter.getPatch(GcmPollingService.class, "c", null);
    if (patch != null) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      return;
    }
    // Both references are non-null from construction on, since createExecutors only ever assigns
    // new pools, so in practice both pools are shut down here.
    if (pollExecutor != null && refreshExecutor != null) {
      pollExecutor.shutdownNow();
      refreshExecutor.shutdownNow();
    }
    pollingFuture = null;

    //re-instantiate the executors and schedule polling again
    createExecutors();
    schedulePolling(getApplicationContext());
  }

  /**
   * Stores the polling interval and the next poll time, then
   * restarts the polling tasks
   *
   * @param millis polling interval in millis
   */
  public synchronized void scheduleNextPoll(long millis) {
    Patch patch = HanselCrashReporter.getPatch(GcmPollingService.class, "a", new Class[]{Long.TYPE});
    if (patch != null) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Long(millis)}).toPatchJoinPoint());
      return;
    }
    // The interval is stored as given, so a 0 is kept and only replaced by the four-hour default
    // when schedulePolling reads it.
    preferenceManager.setPollInterval(millis);
    preferenceManager.setNextPollTime(System.currentTimeMillis() + millis);

    // restartTasks then reaches schedulePolling, which polls at once only if the new next poll
    // time is already due; with a positive interval it is not.
    restartTasks();
  }

  private synchronized void shutdownExecutors() {
    // This method does no patch lookup, and it shares the instance lock with restartTasks and
    // cancelTasks.
    if (pollExecutor != null && refreshExecutor != null) {
      pollExecutor.shutdownNow();
      refreshExecutor.shutdownNow();
    }
    pollingFuture = null;
  }

  private void createExecutors() {
    Patch patch = HanselCrashReporter.getPatch(GcmPollingService.class, "d", null);
    if (patch != null) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      return;
    }
    // Only the references are replaced; the previous pools are shut down only by cancelTasks or
    // shutdownExecutors, not here.
    pollExecutor = Executors.newScheduledThreadPool(3);
    refreshExecutor = Executors.newScheduledThreadPool(3);
  }

}
