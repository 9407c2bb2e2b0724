/*
 * Checks that the home-screen widget, once the home screen has run, lists the served stories
 * through its remote-views factory. The stub services start once for the class, and the system
 * property carries their base URL to the app until the class ends. The test places a widget
 * through Robolectric's AppWidgetManager shadow and asks WidgetService for that widget's row
 * factory. It then polls the factory until it has rows, and checks the first and last rows against
 * the stub data.
 */
package com.lorvetro.app.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViewsService;
import android.widget.TextView;
import com.lorvetro.app.R;
import com.lorvetro.app.ui.widget.WidgetProvider;
import com.lorvetro.app.ui.widget.WidgetService;
import java.nio.file.Files;
import java.nio.file.Paths;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import stubs.service.ServiceReplacement;

/**
 * Job 43: once the home screen has shown My Feed, a placed home-screen widget shows its stack, and
 * the widget service's rows show the feed's stories, ending with the load-more row.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetTest {
  static ServiceReplacement services;

  @BeforeClass
  public static void startServices() {
    services = ServiceReplacement.start(0);
    System.setProperty("lorvetro.services.url", services.baseUrl());
  }

  @AfterClass
  public static void stopServices() {
    services.stop();
    // System properties are JVM-wide, so clearing this keeps later test classes from inheriting
    // the stopped stub's URL.
    System.clearProperty("lorvetro.services.url");
  }

  @Test
  public void widgetShowsTheFeedStories() throws Exception {
    Application app = Background.onboardedApp();
    // The home screen has shown My Feed (its feed id is the current one).
    Background.openHome(app);
    WidgetService service = Robolectric.buildService(WidgetService.class).create().get();
    // The shadow inflates the given layout for a new widget id, and the assertion then checks that
    // the provider's view holds that view.
    int widgetId = shadowOf(AppWidgetManager.getInstance(app)).createWidget(WidgetProvider.class, R.layout.l6);
    assertNotNull(shadowOf(AppWidgetManager.getInstance(app)).getViewFor(widgetId).findViewById(R.id.li));

    // The factory is asked for the same widget id that the shadow just created.
    RemoteViewsService.RemoteViewsFactory rows = service.onGetViewFactory(new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId));
    rows.onCreate();
    // Each try asks the factory to reload and runs the main looper's posted work. Two rows means
    // at least one story plus the last row. At most 200 tries with a 50 ms sleep give about 10 s
    // of wall-clock time.
    for (int i = 0; i < 200 && rows.getCount() < 2; i++) {
      rows.onDataSetChanged();
      ShadowLooper.idleMainLooper();
      Thread.sleep(50);
    }
    assertTrue(rows.getCount() >= 2);
    // This parent only gives the RemoteViews something to inflate their views into.
    FrameLayout parent = new FrameLayout(app);
    String title = ((TextView) rows.getViewAt(0).apply(app, parent).findViewById(R.id.ki)).getText().toString();
    // The file is read relative to the test's working directory, and the title is the failure
    // message, so a miss shows which text was unmatched.
    assertTrue(title, new String(Files.readAllBytes(Paths.get("stubs/data/stories.json")), "UTF-8").contains(title));
    assertEquals(View.VISIBLE, rows.getViewAt(rows.getCount() - 1).apply(app, parent).findViewById(R.id.hi).getVisibility());
  }
}
