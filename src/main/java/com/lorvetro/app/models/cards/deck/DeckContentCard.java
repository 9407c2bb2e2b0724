/*
 * Wraps one card shown inside a deck as a DECK_CONTENT deck card. It passes the deck data to the
 * base class and keeps the wrapped card alongside it, so callers can read the card's type and id.
 */
package com.lorvetro.app.models.cards.deck;

import androidx.annotation.NonNull;

import com.lorvetro.app.models.DeckCardData;
import com.lorvetro.app.models.cards.Card;
import com.lorvetro.app.models.cards.CustomTypeCard;
import com.lorvetro.app.models.cards.NewsCard;
import com.lorvetro.app.models.cards.VideoNewsCard;

public class DeckContentCard extends BaseDeckCard {
    private final Card<?> card;
    private final Type contentCardType;

    public DeckContentCard(@NonNull DeckCardData responseDeckCardData, @NonNull Card<?> card) {
        super(Type.DECK_CONTENT, responseDeckCardData);
        this.card = card;
        // The type is cached at construction, and getContentCardType returns this value rather
        // than asking the card again.
        this.contentCardType = card.getCardType();
    }

    public Card<?> getCard() {
        return card;
    }

    public String getContentCardId() {
        if (card instanceof NewsCard) {
            return ((NewsCard) card).getId();
        } else if (card instanceof VideoNewsCard) {
            return ((VideoNewsCard) card).getId();
        } else if (card instanceof CustomTypeCard) {
            return ((CustomTypeCard) card).getId();
        }

        // Only the three checked card types yield an id; any other card gives null.
        return null;
    }

    public Type getContentCardType() {
        return contentCardType;
    }
}
