/*
 * Runs a deck end to end against the stub services, which start once for the class. The first test
 * swipes the feed to its deck cover, opens the deck, and pages past its stories to the finished
 * card. It rates the deck there, then answers the feedback screen and looks for the rating among
 * the events the stub tracked. The other two tests hand FcmListenerService a deck push directly,
 * then start HomeActivity with the posted notification's saved intent. They swipe to that deck and
 * check either the failure text or the stories it loaded. Two helpers support them: one takes the
 * next started activity of a class from Robolectric's queue and builds it, and one searches a view
 * tree for a data binding of a type.
 */
package com.lorvetro.app.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import androidx.databinding.DataBindingUtil;
import com.google.firebase.messaging.RemoteMessage;
import com.lorvetro.app.R;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.databinding.ActivityDeckCardBinding;
import com.lorvetro.app.databinding.CardDeckExploreMoreBinding;
import com.lorvetro.app.databinding.CardDeckFinished2Binding;
import com.lorvetro.app.databinding.CardDeckItemCoverBinding;
import com.lorvetro.app.databinding.FragmentDeckFeedbackQuestionBinding;
import com.lorvetro.app.fcm.FcmListenerService;
import com.lorvetro.app.models.cards.deck.DeckCard;
import com.lorvetro.app.models.cards.Card;
import com.lorvetro.app.models.cards.NewsCard;
import com.lorvetro.app.ui.activities.DeckCardActivity;
import com.lorvetro.app.ui.activities.DeckFeedbackActivity;
import com.lorvetro.app.ui.activities.HomeActivity;
import com.lorvetro.app.ui.customView.cardView.CardView;
import com.lorvetro.app.ui.customView.cardView.DeckCardViewModel;
import java.util.ArrayList;
import java.util.List;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * Job 24: the feed's deck cover opens its deck, which pages the served stories; past its last
 * story the explore card leads to the finished card, where a tap on the 4th star rates it 4 (the
 * analytics upload carries it to the service) and offers the feedback screen, and there "Next"
 * waits for an answer before it submits.
 */
@RunWith(RobolectricTestRunner.class)
public class DeckCardTest {
  @BeforeClass
  public static void startServices() {
    Services.start();
  }

  @AfterClass
  public static void stopServices() {
    Services.stop();
  }

  /** The activity of the given class that the host started last (its intent built into one). */
  private static <T extends Activity> T started(Activity host, Class<T> type) {
    // getNextStartedActivity pops intents in the order they were started. The loop discards any
    // intent with no component or with another class, such as a permission request, so those
    // intents are gone for any later call.
    Intent opened = shadowOf(host).getNextStartedActivity();
    while (opened != null && (opened.getComponent() == null
        || !type.getName().equals(opened.getComponent().getClassName()))) {
      opened = shadowOf(host).getNextStartedActivity();
    }
    assertNotNull(type.getSimpleName() + " started", opened);
    // setup() takes the activity through create, start and resume and makes it visible, so its
    // views are laid out.
    return Robolectric.buildActivity(type, opened).setup().get();
  }

  /**
   * Depth-first and pre-order: the root's own binding is checked first, then each child in index
   * order. The instanceof test in the loop condition stops the search at leaf views, and null
   * means no binding of that type exists under the root.
   */
  private static <T> T binding(View root, Class<T> type) {
    if (type.isInstance(DataBindingUtil.getBinding(root))) {
      return type.cast(DataBindingUtil.getBinding(root));
    }
    for (int i = 0; root instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) root).getChildCount(); i++) {
      T found = binding(((android.view.ViewGroup) root).getChildAt(i), type);
      if (found != null) {
        return found;
      }
    }
    return null;
  }

  @Test
  public void deckOpensFromItsCoverAndItsFeedbackNeedsAnAnswer() throws Exception {
    HomeActivity home = Hosts.home();
    CardView cover = Hosts.swipeTo(home, c -> c != null && c.getCardType() == Card.Type.DECK);
    assertNotNull("the feed's deck", cover);
    View coverRoot = cover.getBinding().getRoot();
    // The cover's binding may not be in the tree yet when the card first shows, so it is polled
    // for before the click.
    assertTrue(Services.await(() -> binding(coverRoot, CardDeckItemCoverBinding.class) != null));
    binding(coverRoot, CardDeckItemCoverBinding.class).e0.performClick();

    DeckCardActivity deck = started(home, DeckCardActivity.class);
    ActivityDeckCardBinding pages = (ActivityDeckCardBinding) deck.getBinding();
    assertTrue(Services.await(() -> Services.findText(pages.pager, "Monsoon reaches Kerala") != null));
    // "1/4" means the deck opened on its first page out of four.
    assertEquals("1/4", pages.titleText.getText().toString());
    assertTrue(pages.cardPager.getHeight() > 0); // the card pager is laid out on screen

    // Pages are indexed from 0, so four stories fill indices 0 to 3, and index 4 is the first page
    // after them.
    pages.cardPager.setCurrentItem(4);
    // This wait is not asserted. If the explore card never shows, the cast below fails instead.
    Services.await(() -> deck.getCurrentCardView() != null
        && deck.getCurrentCardView().getBinding() instanceof CardDeckExploreMoreBinding);
    Hosts.frames(deck, 30); // the pager settles its page as it draws
    Hosts.tap(deck, ((CardDeckExploreMoreBinding) deck.getCurrentCardView().getBinding()).cardView);
    Services.await(() -> deck.getCurrentCardView() != null
        && deck.getCurrentCardView().getBinding() instanceof CardDeckFinished2Binding);
    CardDeckFinished2Binding finished = (CardDeckFinished2Binding) deck.getCurrentCardView().getBinding();
    Hosts.tap(deck, finished.g0.getChildAt(3)); // the 4th star under a finger
    // A delta of 0 demands exactly 4.0, so a half-star or any neighbouring rating fails.
    assertEquals(4f, finished.g0.getRating(), 0f);
    Hosts.tap(deck, finished.e0); // the feedback button, shown by the rating, under a finger

    DeckFeedbackActivity feedback = started(deck, DeckFeedbackActivity.class);
    View root = feedback.getWindow().getDecorView();
    assertTrue(Services.await(() -> Services.findText(root, "Did you like this deck?") != null));
    Button next = binding(root, FragmentDeckFeedbackQuestionBinding.class).nextButton;
    // The button must stay disabled until an answer is checked.
    assertFalse("Next before an answer", next.isEnabled());
    ((RadioButton) Services.findText(root, "Yes")).setChecked(true);
    assertEquals("Submit", next.getText().toString());
    next.performClick();
    // The feedback activity reports RESULT_OK only after the submit has gone through.
    assertTrue(Services.await(() -> shadowOf(feedback).getResultCode() == Activity.RESULT_OK));
    // A match needs an event named with this prefix whose payload carries a star count of exactly
    // 4.
    java.util.function.BooleanSupplier rated = () -> Services.services.trackedEvents().stream()
        .anyMatch(e -> e.startsWith("Deck Feedback Stars Clicked ") && e.contains("\"deckFeedbackStarsCount\":4"));
    // The loop repeats the whole await up to five times, stopping as soon as the event arrives, so
    // the wait can outlast one upload batch.
    for (int i = 0; i < 5 && !rated.getAsBoolean(); i++) {
      Services.await(rated); // the analytics client uploads its batch every 30 s
    }
    // On failure, the message lists every event the stub tracked.
    assertTrue(Services.services.trackedEvents().toString(), rated.getAsBoolean());
  }

  /** A deck notification to a deck the service doesn't have: its tap ends the deck's loader in the failure state. */
  @Test
  public void unknownDeckFromItsNotificationShowsTheFailure() throws Exception {
    Hosts.prepare();
    // Hosts.prepare pauses the choreographer, and unpausing it lets idling run frames, as
    // Hosts.home does.
    ShadowChoreographer.setPaused(false);
    InShortsApp.getInstance().getPreferenceManager().setOnboardingCompleted(true);
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    // The push goes straight to the listener's onMessageReceived. Its payload is a JSON string
    // inside the data map.
    Robolectric.buildService(FcmListenerService.class).create().get().onMessageReceived(
        new RemoteMessage.Builder("push@fcm.googleapis.com").setData(java.util.Map.of(
            "push_id", "deck-push-1", "event_name", "DECK_NORMAL", "alert", "A deck for you",
            "deck_card_payload", "{\"deck_id\":\"deck-en-gone\",\"deck_cover_id\":\"deck-en-gone\","
                + "\"news_titles\":[\"Gone\"]}")).build());
    NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
    assertTrue(Services.await(() -> !shadowOf(manager).getAllNotifications().isEmpty()));
    // Only the first posted notification is used.
    Notification posted = shadowOf(manager).getAllNotifications().get(0);

    // The PendingIntent's saved intent is what a tap on the notification would deliver.
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
        shadowOf(posted.contentIntent).getSavedIntent()).setup().get();
    // The result is ignored, and swipeTo waits again for a shown card.
    Hosts.started(home);
    // The predicate accepts only the deck card whose model carries the id from the push.
    CardView deck = Hosts.swipeTo(home, c -> c instanceof DeckCard
        && "deck-en-gone".equals(((DeckCard) c).getModel().getDeckId()));
    assertNotNull("the notified deck in the feed", deck);
    String failure = home.getString(R.string.d4);
    assertTrue(Services.await(() -> Hosts.texts(deck.getBinding().getRoot()).contains(failure)));
  }

  /**
   * A deck notification that names the deck's CDN address: its tap loads the deck from there into the feed,
   * with a card for each story it holds.
   */
  @Test
  public void deckFromItsNotificationLoadsFromItsCdnAddress() throws Exception {
    Hosts.prepare();
    ShadowChoreographer.setPaused(false);
    InShortsApp.getInstance().getPreferenceManager().setOnboardingCompleted(true);
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    Robolectric.buildService(FcmListenerService.class).create().get().onMessageReceived(
        new RemoteMessage.Builder("push@fcm.googleapis.com").setData(java.util.Map.of(
            "push_id", "deck-push-2", "event_name", "DECK_NORMAL", "alert", "A deck for you",
            "deck_card_payload", "{\"deck_id\":\"deck-en-cricket\",\"deck_cover_id\":\"deck-en-cricket\","
                + "\"news_titles\":[\"Cricket\"],\"cdn_url\":\"" + Services.services.baseUrl()
                + "news/v1/deck/deck-en-cricket\"}")).build());
    NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
    assertTrue(Services.await(() -> !shadowOf(manager).getAllNotifications().isEmpty()));
    Notification posted = shadowOf(manager).getAllNotifications().get(0);

    HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
        shadowOf(posted.contentIntent).getSavedIntent()).setup().get();
    Hosts.started(home);
    CardView deck = Hosts.swipeTo(home, c -> c instanceof DeckCard
        && "deck-en-cricket".equals(((DeckCard) c).getModel().getDeckId()));
    assertNotNull("the notified deck in the feed", deck);
    assertTrue(Hosts.texts(deck.getBinding().getRoot()).toString(),
        Services.await(() -> Hosts.texts(deck.getBinding().getRoot()).toString().contains("Cricket roundup")));
    // the deck's item of a type the app doesn't show (a deck) adds no card: its three stories, once each
    DeckCard loaded = ((DeckCardViewModel) deck.getViewModel()).getDeckCard();
    // Content cards are null until the deck has loaded, so the test polls before reading them.
    assertTrue(Services.await(() -> loaded.getContentCards() != null));
    List<String> stories = new ArrayList<>();
    loaded.getContentCards().forEach(c -> stories.add(((NewsCard) c).getId()));
    // List equality checks order as well as content: exactly these three ids, each once, in this
    // order.
    assertEquals(List.of("en-004", "en-023", "en-014"), stories);
  }
}
