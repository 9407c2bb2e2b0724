/*
 * Pairs a deck id with a deck card; either value may be null.
 */
package com.lorvetro.app.events

import com.lorvetro.app.models.cards.deck.DeckCard

data class DeckCardFetchResultEvent(
    val deckId: String?,
    val deckCard: DeckCard?
)
