/*
 * Null-safe checks on deck data. A card is news only if it is a DeckContentCard whose content type
 * is NEWS.
 */
package com.lorvetro.app.utils

import com.lorvetro.app.models.DeckCardData
import com.lorvetro.app.models.cards.Card
import com.lorvetro.app.models.cards.deck.DeckContentCard

object DeckUtils {

    @JvmStatic
    fun isNewsCard(card: Card<*>?): Boolean = (card as? DeckContentCard)?.contentCardType == Card.Type.NEWS

    @JvmStatic
    fun hasContent(cardData: DeckCardData?): Boolean =
        cardData?.content != null
}
