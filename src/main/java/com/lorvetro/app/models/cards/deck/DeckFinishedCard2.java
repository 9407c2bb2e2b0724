/*
 * Finished deck card that reads the same fields as DeckFinishedCard but reports type
 * DECK_FINISHED_2.
 */
package com.lorvetro.app.models.cards.deck;

import com.lorvetro.app.models.DeckCardData;

public class DeckFinishedCard2 extends DeckFinishedCard {
  public DeckFinishedCard2(DeckCardData deckCardData) {
    super(deckCardData, Type.DECK_FINISHED_2);
  }

}
