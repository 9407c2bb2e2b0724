package com.lorvetro.app.sheets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import com.lorvetro.app.databinding.ActivitySearchBinding;
import com.lorvetro.app.databinding.MainCardBinding;
import com.lorvetro.app.models.cards.NewsCard;
import com.lorvetro.app.ui.activities.HomeActivity;
import com.lorvetro.app.ui.activities.SearchResultActivity;
import com.lorvetro.app.ui.activities.WebViewActivity;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import stubs.service.ServiceReplacement;

/** Job 9: the feed card's quick-article control and source footer open the story's link in the web view; a topic's stories keep their full-story page. */
@RunWith(RobolectricTestRunner.class)
public class FullStoryWebViewTest {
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

  private static String loadedBy(HomeActivity home, View control) throws Exception {
    control.performClick();
    Intent[] opened = new Intent[1];
    Sheets.await(() -> (opened[0] = shadowOf(home).getNextStartedActivity()) != null);
    assertEquals(WebViewActivity.class.getName(), opened[0].getComponent().getClassName());
    WebViewActivity screen = Robolectric.buildActivity(WebViewActivity.class, opened[0]).setup().get();
    return shadowOf(Sheets.find(screen.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl();
  }

  @Test
  public void quickArticleAndSourceFooterLoadTheStoryLink() throws Exception {
    HomeActivity home = Sheets.home();
    MainCardBinding card = Sheets.card(home, "en-001");
    assertEquals(View.VISIBLE, card.cardImageNine.getVisibility()); // en-001 has a native article
    assertEquals(services.baseUrl() + "news/web/en-001", loadedBy(home, card.cardImageNine));
    assertEquals(services.baseUrl() + "news/web/en-001", loadedBy(home, card.cardFrameThree));
  }

  @Test
  public void topicStoriesKeepTheirFullStoryPage() throws Exception {
    SearchResultActivity results = Sheets.topic("India");
    // India has four stories in the data set; the list's first layout went through.
    assertTrue(results.getCurrentCardView() != null);
    assertEquals("en-001", ((NewsCard) results.getCurrentCard()).getModel().news.getNewsId());
    ActivitySearchBinding screen = (ActivitySearchBinding) results.getBinding();
    assertEquals(2, screen.scrollPager.getAdapter().getCount()); // content and full story
  }
}
