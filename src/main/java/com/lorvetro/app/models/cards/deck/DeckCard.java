/*
 * Deck card of type DECK whose content cards come straight from the model kept by BaseDeckCard.
 */
package com.lorvetro.app.models.cards.deck;

import com.lorvetro.app.models.DeckCardData;
import com.lorvetro.app.models.cards.Card;

import java.util.List;

public class DeckCard extends BaseDeckCard {
    public DeckCard(DeckCardData responseDeckCardData) {
        super(Type.DECK, responseDeckCardData);
    }

    public List<Card<?>> getContentCards() {
        return model.getContent();
    }
}
