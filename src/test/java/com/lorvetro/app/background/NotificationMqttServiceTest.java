package com.lorvetro.app.background;

import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Intent;
import androidx.work.testing.TestListenableWorkerBuilder;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.jobs.SyncJob;
import com.lorvetro.app.paho.MqttNotificationConnectionManager;
import com.lorvetro.app.ui.activities.HomeActivity;
import com.lorvetro.app.ui.activities.HomeActivityViewModel;
import java.io.File;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.net.Socket;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import stubs.service.ServiceReplacement;

/**
 * Job 40: opening the home screen connects to a local mosquitto broker named by the config answer
 * (host and port from lorvetro.mqtt.host), and a message published on its topic is posted.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationMqttServiceTest {
  static ServiceReplacement services;
  static Process broker;
  static String brokerAddress;

  @BeforeClass
  public static void start() throws Exception {
    int port;
    try (ServerSocket free = new ServerSocket(0)) {
      port = free.getLocalPort();
    }
    broker = new ProcessBuilder("mosquitto", "-p", String.valueOf(port))
        .redirectErrorStream(true).redirectOutput(new File("target/mosquitto.log")).start();
    brokerAddress = "127.0.0.1:" + port;
    for (int i = 0; ; i++) {
      try (Socket s = new Socket("127.0.0.1", port)) {
        break;
      } catch (java.io.IOException e) {
        if (i > 100) throw e;
        Thread.sleep(50);
      }
    }
    System.setProperty("lorvetro.mqtt.host", brokerAddress);
    services = ServiceReplacement.start(0);
    System.setProperty("lorvetro.services.url", services.baseUrl());
  }

  @AfterClass
  public static void stop() {
    services.stop();
    broker.destroy();
    System.clearProperty("lorvetro.services.url");
    System.clearProperty("lorvetro.mqtt.host");
  }

  @Test
  public void publishedMessageIsPosted() throws Exception {
    Application app = Background.onboardedApp();
    // An earlier sync fetched the config, which names the broker and the topic.
    TestListenableWorkerBuilder.from(app, SyncJob.class).build().startWork().get();
    PreferenceManager prefs = new PreferenceManager(app);
    for (int i = 0; i < 200 && !brokerAddress.equals(prefs.getMqttNotificationHost()); i++) {
      ShadowLooper.idleMainLooper();
      Thread.sleep(50);
    }
    // Opening the home screen connects to the broker.
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
        new Intent(Intent.ACTION_MAIN).setClassName(app, HomeActivity.class.getName())).setup().get();

    String title = "City startup unveils solar-powered phone charger for farmers";
    MqttClient publisher = new MqttClient("tcp://" + brokerAddress, "test-publisher", new MemoryPersistence());
    publisher.connect();
    publisher.publish(prefs.getMqttNotificationTopic(com.lorvetro.core.Tenant.ENGLISH),
        ("{\"push_id\":\"mqtt-1\",\"event_name\":\"NEWS\",\"force_show\":\"false\",\"news\":"
            + "\"{\\\"hash_id\\\":\\\"en-003\\\",\\\"tenant\\\":\\\"ENGLISH\\\",\\\"country_code\\\":\\\"IN\\\","
            + "\\\"title\\\":\\\"" + title + "\\\"}\"}").getBytes("UTF-8"), 1, true);
    publisher.disconnect();
    assertNotNull(Background.awaitNotification(title, 20_000));
    // The app closes its connection while it is still up: the broker's stop after the class must
    // reach no client of a finished test (its reconnects would touch a torn-down app).
    Field manager = HomeActivityViewModel.class.getDeclaredField("mqttConnectionManager");
    manager.setAccessible(true);
    ((MqttNotificationConnectionManager) manager.get(home.getViewModel())).disconnect();
    Thread.sleep(500); // the client's sender thread sends the disconnect and shuts its connection down
  }
}
