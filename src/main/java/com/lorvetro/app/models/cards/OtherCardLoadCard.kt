package com.lorvetro.app.models.cards

import com.lorvetro.app.database.dao.OtherCard

/**
 * Same OTHER_CARD type as OtherCardsData, but holds a card id instead of a model.
 */
class OtherCardLoadCard(var cardId: String?) : Card<OtherCard>(Type.OTHER_CARD) {
    var isFailed = false
}
