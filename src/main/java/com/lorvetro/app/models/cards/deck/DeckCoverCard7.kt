/*
 * Deck cover card of type 7 that orders the digest decks by rank, picks the rank-0 deck as the
 * main one, and carries the cover hash, display config and the digest's notification toast info.
 */
package com.lorvetro.app.models.cards.deck

import com.lorvetro.app.models.DeckCardData
import com.lorvetro.app.models.cards.Card
import com.lorvetro.app.network.models.deck.deckv3.Deck
import com.lorvetro.app.network.models.deck.deckv3.DisplayConfig
import com.lorvetro.app.network.models.notification.NotificationToastInfo

class DeckCoverCard7(data: DeckCardData?): BaseDeckCard(Card.Type.DECK_COVER_7, data) {

    var allDecks: List<Deck?>? = data?.deckCoverV2Data?.digestDeck?.decks?.sortedBy { it.rank }
    /**
     * For ranks 2, 0, 1 the sorted list is 0, 1, 2 and deck is the rank-0 entry; with no rank 0 it
     * is null.
     */
    var deck: Deck? = allDecks?.find { it?.rank == 0 }
    var deckCoverHashId: String? = data?.coverHashId
    var displayConfig: DisplayConfig? = data?.displayConfig
    var notificationToastInfo: NotificationToastInfo? =  data?.deckCoverV2Data?.digestDeck?.notificationToastInfo
}
