/*
 * Deck card for the finished state of a deck. It reads three finish texts and the feedback
 * questions from the deck data once, at construction, and returns them through getters.
 */
package com.lorvetro.app.models.cards.deck;

import com.lorvetro.app.models.DeckCardData;
import com.lorvetro.app.network.models.deck.deckfeedback.DeckFeedbackQuestions;

public class DeckFinishedCard extends BaseDeckCard {
  private final String finishText1;
  private final String finishText2;
  private final String finishText3;
  private final DeckFeedbackQuestions feedbackQuestions;

  public DeckFinishedCard(DeckCardData deckCardData) {
    // The public constructor fixes the type to DECK_FINISHED.
    this(deckCardData, Type.DECK_FINISHED);
  }

  /**
   * Protected so that subclasses can reuse this field reading with their own card type, as
   * DeckFinishedCard2 does with DECK_FINISHED_2.
   */
  protected DeckFinishedCard(DeckCardData deckCardData, Type finishedDeckCardType) {
    super(finishedDeckCardType, deckCardData);
    finishText1 = deckCardData.getFinishText1();
    finishText2 = deckCardData.getFinishText2();
    finishText3 = deckCardData.getFinishText3();
    feedbackQuestions = deckCardData.getDeckFeedbackQuestions();
  }

  public DeckFeedbackQuestions getFeedbackQuestions() {
    return feedbackQuestions;
  }

  public String getFinishText1() {
    return finishText1;
  }

  public String getFinishText2() {
    return finishText2;
  }

  public String getFinishText3() {
    return finishText3;
  }
}
