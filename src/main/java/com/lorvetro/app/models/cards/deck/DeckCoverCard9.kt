/*
 * Builds a DECK_COVER_9 card from the first digest deck and also maps that deck's data state to
 * its streak data.
 */
package com.lorvetro.app.models.cards.deck

import com.lorvetro.app.models.DeckCardData
import com.lorvetro.app.models.cards.Card
import com.lorvetro.app.network.models.deck.deckv3.Deck
import com.lorvetro.app.network.models.deck.deckv3.DisplayConfig
import com.lorvetro.app.network.models.profile.UserStreak

class DeckCoverCard9(deckCardData: DeckCardData?) : BaseDeckCard(Card.Type.DECK_COVER_9, deckCardData) {

    var deck: Deck? = deckCardData?.deckCoverV2Data?.digestDeck?.decks?.getOrNull(0)
    var deckCoverHashId: String? = deckCardData?.coverHashId
    var displayConfig: DisplayConfig? = deckCardData?.displayConfig

    var streakDataWithStateMap: MutableMap<String?, UserStreak?> = HashMap()

    init {
        // With no deck, both key and value are null, so the map still holds one entry under a null
        // key.
        streakDataWithStateMap[deck?.dataState] = deck?.streakData
    }
}
