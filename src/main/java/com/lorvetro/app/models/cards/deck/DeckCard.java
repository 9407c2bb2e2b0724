package com.lorvetro.app.models.cards.deck;

import com.lorvetro.app.models.DeckCardData;
import com.lorvetro.app.models.cards.Card;

import java.util.List;

public class DeckCard extends BaseDeckCard {
    public DeckCard(DeckCardData responseDeckCardData) {
        super(Type.DECK, responseDeckCardData);
    }

    public List<Card<?>> getContentCards() {
        // The model passed to the base is cast back to DeckCardData to read its content cards.
        return ((DeckCardData) model).getContent();
    }
}
