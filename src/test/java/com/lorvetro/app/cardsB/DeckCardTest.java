package com.lorvetro.app.cardsB;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.RadioButton;
import com.lorvetro.app.databinding.ActivityDeckCardBinding;
import com.lorvetro.app.models.DeckCardData;
import com.lorvetro.app.ui.activities.DeckCardActivity;
import com.lorvetro.app.ui.activities.DeckFeedbackActivity;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 24: a deck opened by id (as ClickActionHandler opens it) loads its stories from the service
 * and pages them; its feedback screen (as the deck's finished card opens it) submits an answer.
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

  private DeckCardActivity openDeck() throws InterruptedException {
    DeckCardActivity deck = Robolectric.buildActivity(DeckCardActivity.class,
        DeckCardActivity.createIntentWithDeckId(RuntimeEnvironment.getApplication(), "deck-en-monsoon", true))
        .setup().get();
    Services.await(() -> !deck.viewModel.getDeckCard().getModel().getContent().isEmpty());
    return deck;
  }

  @Test
  public void deckOpenedByIdPagesItsStories() throws Exception {
    DeckCardActivity deck = openDeck();
    assertEquals(4, deck.viewModel.getContentCount());
    assertEquals("1/4", ((ActivityDeckCardBinding) deck.getBinding()).titleText.getText().toString());
    View page = ((ActivityDeckCardBinding) deck.getBinding()).pager;
    assertTrue(Services.findText(page, "Monsoon reaches Kerala three days ahead of forecast").isShown());
    assertTrue(((ActivityDeckCardBinding) deck.getBinding()).cardPager.getHeight() > 0);
  }

  @Test
  public void feedbackAnswerIsSubmitted() throws Exception {
    DeckCardData data = openDeck().viewModel.getDeckCard().getModel();
    DeckFeedbackActivity feedback = Robolectric.buildActivity(DeckFeedbackActivity.class,
        DeckFeedbackActivity.createIntent(RuntimeEnvironment.getApplication(), data)).setup().get();
    Services.await(() -> Services.findText(feedback.getWindow().getDecorView(), "Yes") != null);
    View root = feedback.getWindow().getDecorView();
    ((RadioButton) Services.findText(root, "Yes")).setChecked(true);
    Services.findText(root, "Submit").performClick();
    assertTrue(Services.await(() -> shadowOf(feedback).getResultCode() == Activity.RESULT_OK));
  }
}
