/*
 * Builds a SPACES_CURATED_PICKS_EXPLORE_CARD, keeping the given deck card data, possibly null, in
 * a mutable public property.
 */
package com.lorvetro.app.models.cards.deck

import com.lorvetro.app.models.DeckCardData
import com.lorvetro.app.models.cards.Card

class SpacesCuratedPicksExploreCard(deckCardData: DeckCardData?) :
    BaseDeckCard(Card.Type.SPACES_CURATED_PICKS_EXPLORE_CARD, deckCardData) {
    var deckCardData: DeckCardData? = deckCardData
}
