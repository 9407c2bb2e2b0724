package com.lorvetro.app.application;

import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import android.content.ComponentName;
import android.os.Handler;
import android.os.Looper;
import android.os.Messenger;
import com.facebook.FacebookSdk;
import com.google.firebase.sessions.SessionLifecycleService;
import org.robolectric.Shadows;

/**
 * Robolectric runs this in place of the manifest's InShortsApp (its Test-prefix rule). Robolectric
 * installs no manifest content provider, so the providers that start WorkManager (androidx.startup)
 * and the Facebook SDK (FacebookInitProvider) on a device before the Application starts do not run:
 * this does their steps, then runs the app's own onCreate.
 */
public class TestInShortsApp extends InShortsApp {
  @Override
  public void onCreate() {
    // Each test makes a new Application in the same JVM: the previous one's WorkManager goes first.
    try {
      java.lang.reflect.Field instance = WorkManagerImpl.class.getDeclaredField("sDefaultInstance");
      instance.setAccessible(true);
      instance.set(null, null);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
    WorkManager.initialize(this, new Configuration.Builder().build());
    FacebookSdk.sdkInitialize(this);
    // Firebase Sessions binds its in-process SessionLifecycleService once an activity starts;
    // Robolectric runs no bound service and would connect a null binder, whose first message then
    // fails on a background thread (and Crashlytics' handler exits the JVM). A messenger that takes
    // the messages stands in for the service.
    Shadows.shadowOf(this).setComponentNameAndServiceForBindService(
        new ComponentName(this, SessionLifecycleService.class),
        new Messenger(new Handler(Looper.getMainLooper())).getBinder());
    super.onCreate();
  }
}
