package com.lorvetro.app.first;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.work.testing.TestListenableWorkerBuilder;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.background.Background;
import com.lorvetro.app.cards.Hosts;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.databinding.CardLoadMoreBinding;
import com.lorvetro.app.databinding.CardOnboardingTopicSelectBinding;
import com.lorvetro.app.databinding.CardViewNotificationPermissionV2Binding;
import com.lorvetro.app.databinding.OnboardingLanguageBinding;
import com.lorvetro.app.databinding.OnboardingLocationSelectBinding;
import com.lorvetro.app.jobs.NotificationJob;
import com.lorvetro.app.models.cards.Card;
import com.lorvetro.app.models.cards.NewsCard;
import com.lorvetro.app.models.cards.OnboardingCard;
import com.lorvetro.app.ui.activities.HomeActivity;
import com.lorvetro.app.ui.fragments.ContentFragment;
import com.lorvetro.core.Tenant;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import stubs.service.ServiceReplacement;

/** Jobs 1 and 3: a first start's feed, a story from the services with the served onboarding cards below it. */
@RunWith(RobolectricTestRunner.class)
public class FirstStartTest {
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

  @Test
  public void firstStartShowsAStoryThenOnboarding() throws Exception {
    HomeActivity home = firstStart();
    ContentFragment feed = home.getContentFragment();
    // The first card is the first story of the services' feed (stubs/data/stories.json).
    assertEquals("en-001", ((NewsCard) feed.getViewModel().getCard(0)).getModel().news.getNewsId());
    // Below it the onboarding cards that the services' config names (stubs/data/account.json), in
    // its order: language, topics, location, notification permission; then the loader.
    List<Object> below = new ArrayList<>();
    for (int i = 1; i < feed.getViewModel().getCardCount(); i++) {
      Card<?> card = feed.getViewModel().getCard(i);
      below.add(card instanceof OnboardingCard ? ((OnboardingCard) card).getOnboardingType() : card.getCardType());
    }
    assertEquals(Arrays.asList(OnboardingCard.Type.LANGUAGE, OnboardingCard.Type.SELECT_INTERESTS,
        OnboardingCard.Type.SELECT_LOCATION, OnboardingCard.Type.NOTIFICATION_PERMISSION_ONBOARDING,
        Card.Type.LOAD_MORE), below);

    // The user swipes to the language card, taps English, and swipes on, one swipe a card, past
    // the topics and the location card to the notification permission card.
    swipeTo(home, 3);
    Hosts.swipe(home, 0.45f, 0.05f);
    assertEquals(4, feed.getCurrentPosition());
    CardViewNotificationPermissionV2Binding card =
        (CardViewNotificationPermissionV2Binding) feed.getCardView(4).getBinding();
    // It shows the served prompt, not its load error.
    assertEquals(View.GONE, card.txtError.getVisibility());
    assertEquals("Turn on notifications", card.textViewTwo.getText().toString());
    // Its button paints the served colour behind the served white text (entity_color).
    assertEquals(Color.parseColor("#E53935"),
        ((GradientDrawable) card.frameLayoutOne.getBackground()).getColor().getDefaultColor());

    // Once its skip countdown (5 s) has run, the user taps Skip and the loader below it loads the
    // user's first feed.
    Hosts.frames(home, 400);
    Hosts.tap(home, card.frameLayoutTwo);
    assertFirstFeed(home);
  }

  /**
   * The loader after the onboarding cards has fetched the user's first feed, and the feed starts
   * again at its first story, with no onboarding card left (HomeActivityEventHandler's onboarding
   * success shows the feed loading, then the feed). The fetch takes its time, so this waits.
   */
  private static void assertFirstFeed(HomeActivity home) throws InterruptedException {
    ContentFragment feed = home.getContentFragment();
    for (int i = 0; i < 100 && !(feed.getCurrentPosition() == 0 && home.getCurrentCard() instanceof NewsCard
        && feed.getViewModel().getCardCount() > 5); i++) {
      Hosts.frames(home, 3);
      Thread.sleep(50);
    }
    assertEquals(0, feed.getCurrentPosition());
    assertTrue(home.getCurrentCard() instanceof NewsCard);
    for (int i = 0; i < feed.getViewModel().getCardCount(); i++) {
      assertFalse(feed.getViewModel().getCard(i) instanceof OnboardingCard);
    }
  }

  /**
   * Job 4: with the services down the loader below the onboarding cards fails; the user taps its
   * Retry and the loader shows its loading shimmer again.
   */
  @Test
  public void retryOnAFailedLoaderLoadsAgain() throws Exception {
    HomeActivity home = firstStart();
    swipeTo(home, 3);
    Hosts.swipe(home, 0.45f, 0.05f);
    Hosts.frames(home, 400);
    services.stop();
    Hosts.tap(home, ((CardViewNotificationPermissionV2Binding) home.getContentFragment().getCardView(4).getBinding()).frameLayoutTwo);
    CardLoadMoreBinding loader = (CardLoadMoreBinding) home.getContentFragment().getCardView(5).getBinding();
    for (int i = 0; i < 100 && !loader.failureLayout.btErrorRetry.isShown(); i++) {
      Hosts.frames(home, 5);
      Thread.sleep(50);
    }
    services = ServiceReplacement.start(services.port());
    assertEquals("Retry", loader.failureLayout.btErrorRetry.getText().toString());
    Hosts.tap(home, loader.failureLayout.btErrorRetry);
    assertTrue(loader.shimmerLayout.isShown());
    assertFalse(loader.failureLayout.getRoot().isShown());
  }

  /**
   * Jobs 3 and 16: on the location card the user enters the district by hand; the district is
   * registered with the services and the wait dialog closes.
   */
  @Test
  public void manualDistrictOnTheLocationCardIsRegistered() throws Exception {
    HomeActivity home = firstStart();
    ContentFragment feed = home.getContentFragment();
    swipeTo(home, 3);
    OnboardingLocationSelectBinding card = (OnboardingLocationSelectBinding) feed.getCardView(3).getBinding();
    // The card's prompt has no placeholder "Title" among its texts; the list waits for the button.
    assertFalse(Hosts.texts(card.getRoot()).contains("Title"));
    assertFalse(card.listView.isShown());
    Hosts.tap(home, card.secondaryButton);
    assertEquals(Arrays.asList("New Delhi", "Mumbai"), Hosts.texts(card.listView).subList(0, 2));
    Hosts.tap(home, card.listView.getChildAt(1));
    PreferenceManager prefs = InShortsApp.getInstance().getPreferenceManager();
    for (int i = 0; i < 100 && home.getSupportFragmentManager().findFragmentByTag("tagDialogFragment") != null; i++) {
      Hosts.frames(home, 5);
      Thread.sleep(50);
    }
    assertNull(home.getSupportFragmentManager().findFragmentByTag("tagDialogFragment"));
    // The services answered with the district the request named (stubs/data/account.json).
    assertEquals("MH-MUM", prefs.getSelectedManualLocation());
    assertEquals("MH-MUM", prefs.getCurrentDistrict());
  }

  /**
   * Job 3: on the topics card the user picks four topics and taps Continue; the topics
   * are saved, the feed stays on the card, and the user swipes on past the location card to the
   * notification card, whose Skip leads on to the user's first feed.
   */
  @Test
  public void continueOnTheTopicsCardGoesOnToTheFeed() throws Exception {
    HomeActivity home = firstStart();
    swipeTo(home, 2);
    ContentFragment feed = home.getContentFragment();
    CardOnboardingTopicSelectBinding card = (CardOnboardingTopicSelectBinding) feed.getCardView(2).getBinding();
    for (int i = 0; i < 4; i++) {
      Hosts.tap(home, card.topicList.getChildAt(i));
    }
    scrollToEnd(home, card.getRoot());
    Hosts.tap(home, card.selectButton);
    for (int i = 0; i < 20; i++) { // the save runs off the main thread
      Hosts.frames(home, 5);
      Thread.sleep(50);
    }
    for (int i = 3; i <= 4; i++) {
      Hosts.swipe(home, 0.45f, 0.05f);
      assertEquals(i, feed.getCurrentPosition());
    }
    Hosts.frames(home, 400);
    Hosts.tap(home, ((CardViewNotificationPermissionV2Binding) feed.getCardView(4).getBinding()).frameLayoutTwo);
    assertFirstFeed(home);
  }

  /**
   * Job 3: on the language card the user taps Tamil, then Continue, and sees the topics
   * card the services serve for Tamil; swipes back, taps Telugu and Continue, sees Telugu's, and
   * swipes on past it to the location card.
   */
  @Test
  @Config(qualifiers = "w360dp-h640dp") // a phone's height, on which the list shows each language
  public void anyLanguageGoesOnToTheTopicsCard() throws Exception {
    HomeActivity home = firstStart();
    ContentFragment feed = home.getContentFragment();
    Hosts.swipe(home, 0.45f, 0.05f);
    for (Tenant tenant : new Tenant[]{Tenant.TAMIL, Tenant.TELUGU}) {
      if (feed.getCurrentPosition() == 2) {
        Hosts.swipe(home, 0.2f, 0.8f);
      }
      tapLanguage(home, tenant);
      assertEquals(tenant, InShortsApp.getInstance().getPreferenceManager().getTenant());
      Hosts.tap(home, ((OnboardingLanguageBinding) feed.getCardView(1).getBinding()).continueButton);
      assertEquals(2, feed.getCurrentPosition());
      assertTrue(Hosts.texts(feed.getCardView(2).getBinding().getRoot()).contains("Pick at least 3 topics"));
    }
    scrollToEnd(home, feed.getCardView(2).getBinding().getRoot());
    Hosts.swipe(home, 0.45f, 0.05f);
    assertEquals(3, feed.getCurrentPosition());
  }

  /**
   * With Marathi stories among the services' data, a first start that picks Marathi on
   * the language card goes on to a first feed that opens on the top Marathi story, and the
   * notification poll of this reader brings the Marathi story queued for it.
   */
  @Test
  @Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone's screen, on which the list shows Marathi
  public void aMarathiReaderGetsTheMarathiStories() throws Exception {
    Path data = Files.createTempDirectory("data");
    for (File f : new File("stubs/data").listFiles()) {
      Files.copy(f.toPath(), data.resolve(f.getName()));
    }
    String story = "{\"hash_id\": \"%s\", \"tenant\": \"mr\", \"top\": %s, \"age_min\": %d, \"relevancy_tags\": [\"national\"],"
        + " \"author_name\": \"Sneha Kulkarni\", \"source_name\": \"Feedhub Desk\", \"title\": \"%s\", \"content\": \"%s\"},";
    String title = "नागपूरमध्ये संत्र्यांचे विक्रमी उत्पादन";
    Files.writeString(data.resolve("stories.json"), Files.readString(data.resolve("stories.json")).replaceFirst("\\[", "["
        + String.format(story, "mr-001", true, 5, "पुण्यात मेट्रोची नवी मार्गिका सुरू", "पुण्यातील मेट्रोची नवी मार्गिका आजपासून प्रवाशांसाठी खुली झाली.")
        + String.format(story, "mr-002", false, 30, title, "यंदा नागपूर जिल्ह्यात संत्र्यांचे उत्पादन गेल्या दहा वर्षांतील सर्वाधिक झाले.")));
    services.stop();
    System.setProperty("lorvetro.stubs.data", data.toString());
    services = ServiceReplacement.start(services.port());
    System.clearProperty("lorvetro.stubs.data");

    HomeActivity home = firstStart();
    ContentFragment feed = home.getContentFragment();
    Hosts.swipe(home, 0.45f, 0.05f);
    tapLanguage(home, Tenant.MARATHI);
    Hosts.tap(home, ((OnboardingLanguageBinding) feed.getCardView(1).getBinding()).continueButton);
    scrollToEnd(home, feed.getCardView(2).getBinding().getRoot());
    Hosts.swipe(home, 0.45f, 0.05f);
    Hosts.swipe(home, 0.45f, 0.05f);
    Hosts.frames(home, 400);
    Hosts.tap(home, ((CardViewNotificationPermissionV2Binding) feed.getCardView(4).getBinding()).frameLayoutTwo);
    assertFirstFeed(home);
    assertEquals("mr-001", ((NewsCard) home.getCurrentCard()).getModel().news.getNewsId());

    // The poll (the periodic job's run) brings a Marathi story queued now (the app drops pushes
    // from before its first open, and stories read, as the top one is).
    services.pushNotification("mr-002");
    Application app = RuntimeEnvironment.getApplication();
    shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    TestListenableWorkerBuilder.from(app, NotificationJob.class).build().startWork().get();
    assertNotNull(Background.awaitNotification(title));
  }

  /**
   * From the first story, one swipe a card to the given onboarding card, English tapped on the
   * language card (which lets the feed page on); each swipe moves the feed one card, once a card
   * taller than the feed (the topics card) has scrolled its content to the end.
   */
  private static void swipeTo(HomeActivity home, int position) {
    ContentFragment feed = home.getContentFragment();
    for (int i = 1; i <= position; i++) {
      scrollToEnd(home, ((ViewDataBinding) feed.getCardView(i - 1).getBinding()).getRoot());
      Hosts.swipe(home, 0.45f, 0.05f);
      assertEquals(i, feed.getCurrentPosition());
      if (i == 1) {
        Hosts.tap(home, ((OnboardingLanguageBinding) feed.getCardView(1).getBinding()).languageList.getChildAt(0));
      }
    }
  }

  /** Swipes up on a card taller than the feed until its end shows; each swipe scrolls it. */
  private static void scrollToEnd(HomeActivity home, View card) {
    for (int i = 0; i < 5 && card.canScrollVertically(1); i++) {
      int y = card.getScrollY();
      Hosts.swipe(home, 0.45f, 0.05f);
      assertTrue(card.getScrollY() > y);
    }
  }

  /** A first start from the launcher, once the feed's first story shows. */
  /** Taps the language card's (card 1's) row that names the given language. */
  private static void tapLanguage(HomeActivity home, Tenant tenant) {
    OnboardingLanguageBinding language = (OnboardingLanguageBinding) home.getContentFragment().getCardView(1).getBinding();
    for (int i = 0; i < language.languageList.getChildCount(); i++) {
      if (Hosts.texts(language.languageList.getChildAt(i)).contains(tenant.getEnglishName())) {
        Hosts.tap(home, language.languageList.getChildAt(i));
      }
    }
  }

  private static HomeActivity firstStart() throws InterruptedException {
    assertFalse(InShortsApp.getInstance().getPreferenceManager().isOnboardingCompleted());
    Hosts.prepare();
    // The feed pager lays out its pages on frames.
    ShadowChoreographer.setPaused(false);
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(Intent.ACTION_MAIN)
        .setClassName(RuntimeEnvironment.getApplication(), HomeActivity.class.getName())).setup().get();
    for (int i = 0; i < 100 && !(home.getCurrentCard() instanceof NewsCard); i++) {
      ShadowLooper.idleMainLooper();
      Thread.sleep(50);
    }
    return home;
  }
}
