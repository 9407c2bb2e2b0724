package com.lorvetro.app.models.cards

import com.lorvetro.app.database.dao.OtherCard

/**
 * Wraps an OtherCard under the OTHER_CARD type.
 */
class OtherCardsData(model: OtherCard) : Card<OtherCard>(Type.OTHER_CARD, model)
