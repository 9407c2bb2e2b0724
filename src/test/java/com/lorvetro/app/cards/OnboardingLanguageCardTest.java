package com.lorvetro.app.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.lorvetro.app.R;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.databinding.OnboardingLanguageBinding;
import com.lorvetro.app.models.cards.NewsCard;
import com.lorvetro.app.models.cards.OnboardingCard;
import com.lorvetro.app.ui.activities.HomeActivity;
import com.lorvetro.app.ui.activities.OnboardingLanguageFeedback;
import com.lorvetro.app.ui.fragments.ContentFragment;
import com.lorvetro.core.Tenant;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import stubs.service.ServiceReplacement;

/**
 * Job 3: on a first start the user swipes from the first story to the language card, which lists
 * every language; scrolled to Hindi's row, a tap makes it the user's language.
 */
@RunWith(RobolectricTestRunner.class)
public class OnboardingLanguageCardTest {
  static ServiceReplacement services;

  @BeforeClass
  public static void startServices() throws Exception {
    services = ServiceReplacement.start(0);
    // The app reads this property for its service address, so it must be set before the home
    // activity is built.
    System.setProperty("lorvetro.services.url", services.baseUrl());
  }

  @AfterClass
  public static void stopServices() {
    services.stop();
    System.clearProperty("lorvetro.services.url");
  }

  /**
   * Polls at most 100 times, idling the looper and sleeping 50 ms each round, so about five
   * seconds. It returns silently on timeout, and the assertions that follow report the failure.
   */
  private static void await(BooleanSupplier condition) throws InterruptedException {
    for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
      ShadowLooper.idleMainLooper();
      Thread.sleep(50);
    }
  }

  /** The row of the list whose texts include the given one. */
  private static View row(RecyclerView list, String text) {
    // Only rows the list has laid out are children, so a row scrolled off screen gives null; this
    // is why the test scrolls first.
    for (int i = 0; i < list.getChildCount(); i++) {
      if (Hosts.texts(list.getChildAt(i)).contains(text)) {
        return list.getChildAt(i);
      }
    }
    return null;
  }

  /**
   * Depth-first search for the first view with a click listener, either the row itself or one of
   * its descendants; null if there is none.
   */
  private static View clickable(View v) {
    if (v.hasOnClickListeners()) {
      return v;
    }
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        View found = clickable(((ViewGroup) v).getChildAt(i));
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  @Test
  public void languageCardSetsTheChosenLanguage() throws Exception {
    Hosts.prepare();
    // The feed pager lays out its pages on frames.
    ShadowChoreographer.setPaused(false);
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(Intent.ACTION_MAIN)
        .setClassName(RuntimeEnvironment.getApplication(), HomeActivity.class.getName())).setup().get();
    await(() -> home.getCurrentCard() instanceof NewsCard);
    ContentFragment feed = home.getContentFragment();
    // Item 1 is the card right after the first story.
    feed.getViewBinding().viewPager.setCurrentItem(1);
    // Waits both for the pager's current card and for that card's view to exist, since the view is
    // read next.
    await(() -> home.getCurrentCard() instanceof OnboardingCard && feed.getCardView(1) != null);
    assertEquals(OnboardingCard.Type.LANGUAGE, ((OnboardingCard) home.getCurrentCard()).getOnboardingType());

    RecyclerView list = Hosts.find(feed.getCardView(1).getBinding().getRoot(), RecyclerView.class);
    // One row per Tenant value.
    assertEquals(Tenant.values().length, list.getAdapter().getItemCount());
    assertTrue(Hosts.texts(feed.getCardView(1).getBinding().getRoot()).contains("Language not listed? Tell us yours"));
    // The user scrolls the list to Hindi's row.
    list.scrollToPosition(Tenant.HINDI.ordinal());
    // After the scroll, the list binds Hindi's row on a later frame.
    await(() -> row(list, Tenant.HINDI.getEnglishName()) != null);
    View hindi = row(list, Tenant.HINDI.getEnglishName());
    assertNotNull("Hindi's row is on the screen", hindi);
    clickable(hindi).performClick();
    ShadowLooper.idleMainLooper();

    PreferenceManager prefs = InShortsApp.getInstance().getPreferenceManager();
    assertEquals(Tenant.HINDI, prefs.getTenant());
    assertTrue(prefs.isOnboardingLanguageSelected());
  }

  /**
   * The user swipes to the language card, taps "Language not listed? Tell us
   * yours" and on the feedback screen taps Malayalam, which the card lacks; the service records it,
   * the screen closes with its result and the user is back on the language card.
   */
  @Test
  public void languageFeedbackIsSentByTouch() throws Exception {
    Hosts.prepare();
    ShadowChoreographer.setPaused(false);
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(Intent.ACTION_MAIN)
        .setClassName(RuntimeEnvironment.getApplication(), HomeActivity.class.getName())).setup().get();
    await(() -> home.getCurrentCard() instanceof NewsCard);
    // A swipe up moves from the first story to the language card at index 1.
    Hosts.swipe(home, 0.45f, 0.05f);
    OnboardingLanguageBinding card = (OnboardingLanguageBinding) home.getContentFragment().getCardView(1).getBinding();
    Hosts.tap(home, card.descriptionText);
    // Robolectric records the start-for-result instead of launching it, so the test builds the
    // feedback screen from the recorded intent.
    ShadowActivity.IntentForResult open = shadowOf(home).getNextStartedActivityForResult();
    OnboardingLanguageFeedback feedback = Robolectric.buildActivity(OnboardingLanguageFeedback.class, open.intent).setup().get();
    RecyclerView options = feedback.findViewById(R.id.zb);
    for (int i = 0; i < 100 && row(options, "മലയാളം") == null; i++) {
      Hosts.frames(feedback, 3);
      Thread.sleep(50);
    }
    Hosts.tap(feedback, row(options, "മലയാളം"));
    for (int i = 0; i < 100 && !feedback.isFinishing(); i++) {
      Hosts.frames(feedback, 3);
      Thread.sleep(50);
    }
    assertEquals(List.of("ml"), services.pollOptions());
    assertEquals(Activity.RESULT_OK, shadowOf(feedback).getResultCode());
    // The result is handed back to the home screen by hand, because Robolectric does not deliver
    // it between activities.
    shadowOf(home).receiveResult(open.intent, shadowOf(feedback).getResultCode(), null);
    Hosts.frames(home, 30);
    assertEquals(OnboardingCard.Type.LANGUAGE, ((OnboardingCard) home.getCurrentCard()).getOnboardingType());
  }
}
