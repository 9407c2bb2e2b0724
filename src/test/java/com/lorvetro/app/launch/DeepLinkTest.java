package com.lorvetro.app.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.models.cards.NewsCard;
import com.lorvetro.app.models.cards.NewsLoadCard;
import com.lorvetro.app.models.cards.OtherCardsData;
import com.lorvetro.app.models.cards.deck.DeckCard;
import com.lorvetro.app.ui.activities.HomeActivity;
import com.lorvetro.app.ui.widget.WidgetProvider;
import java.util.function.BooleanSupplier;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import stubs.service.ServiceReplacement;

/** Links into the home screen of a user who finished onboarding, with the service replacement. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {
  private static ServiceReplacement services;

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

  @Before
  public void onboarded() {
    PreferenceManager preferences = InShortsApp.getInstance().getPreferenceManager();
    preferences.setOnboardingCompleted(true);
    // The onboarding's language card marked the language as chosen.
    preferences.setOnboardingLanguageSelected(true);
  }

  /** Runs the main looper until the condition holds, while background calls come back (up to 5 s). */
  private static void await(BooleanSupplier condition) throws InterruptedException {
    for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
      ShadowLooper.idleMainLooper();
      Thread.sleep(50);
    }
  }

  private static String shownNewsId(HomeActivity home) {
    return home.getCurrentCard() instanceof NewsCard
        ? ((NewsCard) home.getCurrentCard()).getModel().news.getNewsId() : null;
  }

  /** Job 2: a story link (news/ and the story's old hash id) shows that story first in the feed. */
  @Test
  public void storyLinkOpensItsStory() throws Exception {
    Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/news/old-en-004"))
        .setClassName(RuntimeEnvironment.getApplication(), HomeActivity.class.getName());
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class, link).setup().get();
    await(() -> "en-004".equals(shownNewsId(home)));
    assertEquals("en-004", shownNewsId(home));
  }

  /** Job 2: a link to a story the services don't know ends its loading card in the failure state. */
  @Test
  public void unknownStoryLinkEndsInFailure() throws Exception {
    Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/news/old-en-999"))
        .setClassName(RuntimeEnvironment.getApplication(), HomeActivity.class.getName());
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class, link).setup().get();
    await(() -> home.getCurrentCard() instanceof NewsLoadCard && ((NewsLoadCard) home.getCurrentCard()).isFailed());
    assertTrue(((NewsLoadCard) home.getCurrentCard()).isFailed());
  }

  /** Job 2: a tap on a story's row of the home-screen widget shows that story first in the feed. */
  @Test
  public void widgetRowTapOpensItsStory() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // A first start of the home screen stores the feed's stories, which the widget lists.
    HomeActivity first = Robolectric.buildActivity(HomeActivity.class, new Intent(Intent.ACTION_MAIN)
        .setClassName(app, HomeActivity.class.getName())).setup().get();
    await(() -> "en-001".equals(shownNewsId(first)));
    // The row's fill-in intent (StackRemoteViewsFactory.getViewAt) on the provider's template.
    Intent row = new Intent(app, WidgetProvider.class).setAction(WidgetProvider.WIDGET_ACTION_NEWS_CLICKED)
        .putExtra("com.lorvetro.app.EXTRA_HASH_ID", "en-002")
        .putExtra("com.lorvetro.app.EXTRA_TITLE", "Benchmark index closes at record high on strong bank earnings")
        .putExtra("com.lorvetro.app.EXTRA_TENANT", "en")
        .putExtra("entry-from-widget", "en-002")
        .putExtra("entry-from", "widget");
    new WidgetProvider().onReceive(app, row);
    Intent launch = shadowOf(app).getNextStartedActivity();
    assertEquals(HomeActivity.class.getName(), launch.getComponent().getClassName());
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
    await(() -> "en-002".equals(shownNewsId(home)));
    assertEquals("en-002", shownNewsId(home));
  }

  /** Job 2: an other card's link (otherCard/ and its card id) shows that card first in the feed once it is fetched. */
  @Test
  public void otherCardLinkOpensItsCard() throws Exception {
    Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/otherCard/stocks-en"))
        .setClassName(RuntimeEnvironment.getApplication(), HomeActivity.class.getName());
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class, link).setup().get();
    await(() -> home.getCurrentCard() instanceof OtherCardsData);
    assertTrue(String.valueOf(home.getCurrentCard()), home.getCurrentCard() instanceof OtherCardsData);
    assertEquals("stocks-en", ((OtherCardsData) home.getCurrentCard()).getModel().getCardId());
  }

  /** Job 2: a deck link whose title holds a bare '%' ("100%") still opens its deck first in the feed. */
  @Test
  public void deckLinkWithPercentInTitleOpensItsDeck() throws Exception {
    Intent link = new Intent(Intent.ACTION_VIEW,
        Uri.parse("https://example.com/deck/deck-en-markets?deck_title=Markets+up+100%+this+week"))
        .setClassName(RuntimeEnvironment.getApplication(), HomeActivity.class.getName());
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class, link).setup().get();
    await(() -> home.getCurrentCard() instanceof DeckCard);
    assertTrue(String.valueOf(home.getCurrentCard()), home.getCurrentCard() instanceof DeckCard);
    assertEquals("deck-en-markets", ((DeckCard) home.getCurrentCard()).getModel().getDeckId());
  }
}
