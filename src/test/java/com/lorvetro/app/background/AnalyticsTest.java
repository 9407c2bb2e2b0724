package com.lorvetro.app.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import androidx.lifecycle.MutableLiveData;
import androidx.work.testing.TestListenableWorkerBuilder;
import com.lorvetro.analytics.AnalyticsCore;
import com.lorvetro.analytics.AnalyticsSDK;
import com.lorvetro.app.jobs.NotificationJob;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 44: an event the app reports through AnalyticsManager is handed to the analytics module's
 * core (here the poll job's run report), which still passes it on to its trackers.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

  @Test
  public void jobRunIsHandedToTheAnalyticsModule() throws Exception {
    Context app = RuntimeEnvironment.getApplication();
    MutableLiveData<AnalyticsCore> cores = (MutableLiveData<AnalyticsCore>) AnalyticsSDK.getInstance().getCoreLiveData();
    AnalyticsCore core = cores.getValue();
    Map<String, Map<?, ?>> events = new ConcurrentHashMap<>();
    cores.setValue((AnalyticsCore) Proxy.newProxyInstance(AnalyticsCore.class.getClassLoader(),
        new Class<?>[] {AnalyticsCore.class}, (proxy, method, args) -> {
          if (method.getName().startsWith("track") && args != null && args.length > 1 && args[1] instanceof Map) {
            events.put((String) args[0], (Map<?, ?>) args[1]);
          }
          return method.invoke(core, args);
        }));
    try {
      TestListenableWorkerBuilder.from(app, NotificationJob.class).build().startWork().get();
    } finally {
      cores.setValue(core);
    }
    assertNotNull(events.get("Poll Job Executed"));
    assertEquals("WORK_MANAGER", events.get("Poll Job Executed").get("type"));
  }
}
