package com.lorvetro.app.models.cards

import com.lorvetro.app.database.dao.OtherCard

/**
 * The loading card of an other card: holds a card id instead of a model, and shows as the load card
 * (NewsLoadCardView) until OtherCardsData replaces it.
 */
class OtherCardLoadCard(var cardId: String?) : Card<OtherCard>(Type.CUSTOM_CARD_LOAD) {
    var isFailed = false
}
