package com.lorvetro.app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import com.lorvetro.app.databinding.MainCardBinding;
import com.lorvetro.app.R;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.core.Tenant;
import com.lorvetro.app.models.cards.NewsCard;
import com.lorvetro.app.ui.activities.HomeActivity;
import com.lorvetro.app.ui.activities.SearchResultActivity;
import com.lorvetro.app.ui.activities.SearchResultActivityStarter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 14: a text search opens the results screen, which shows the service's matching story on screen. */
@RunWith(RobolectricTestRunner.class)
public class SearchResultTest extends ServiceTestBase {

  @Test
  public void textSearchShowsTheMatchingStory() throws Exception {
    Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    SearchResultActivityStarter.startTextSearch(host, null, "satellite", null, 0);
    Intent intent = shadowOf(host).getNextStartedActivity();
    SearchResultActivity results =
        Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
    waitFor("results", () -> results.getCurrentCard() instanceof NewsCard);

    // The only story of the data set (stubs/data/stories.json) that mentions a satellite.
    NewsCard card = (NewsCard) results.getCurrentCard();
    assertEquals("en-007", card.getModel().news.getNewsId());
    MainCardBinding shown = (MainCardBinding) results.getCurrentCardView().getBinding();
    assertEquals("Student satellite sends first pictures from orbit", shown.cardTextTwo.getText().toString());
    // The card pager sits in the screen's content page, so the card is laid out on screen.
    assertTrue(shown.getRoot().getHeight() > 0 && shown.getRoot().isShown());
  }

  /** Job 14: from the launcher, the discover page's Insights "View all" opens the insight stories. */
  @Test
  @Config(qualifiers = "w360dp-h640dp-xhdpi")
  public void insightsViewAllShowsTheirStories() throws Exception {
    // A returning user: an earlier start fetched the service's config, which turns the insights entry
    // on; the discover page reads it when it is built, as the home screen starts.
    HomeActivity earlier = launchHome();
    waitFor("the config", () -> InShortsApp.getInstance().getPreferenceManager().isInsightsEnabled(Tenant.ENGLISH));
    earlier.finish();
    HomeActivity home = launchHome();
    waitFor("the feed", () -> home.getCurrentCard() != null);
    tap(home, home.findViewById(R.id.nav_search));
    waitFor("the insights entry", () -> home.categoriesFragment.getView().findViewWithTag("insightsLayout") != null);
    shadowOf(home).clearNextStartedActivities();
    tap(home, home.categoriesFragment.getView().findViewWithTag("insightsLayout").findViewById(R.id.cb));
    Intent open = shadowOf(home).getNextStartedActivity();
    assertEquals("insights", open.getStringExtra("EXTRA_TOPIC_TAG"));
    SearchResultActivity results = Robolectric.buildActivity(SearchResultActivity.class, open).setup().get();
    waitFor("the insight stories", () -> results.getCurrentCard() instanceof NewsCard);
  }
}
