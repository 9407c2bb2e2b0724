/*
 * Wraps PortfolioCardData as a PORTFOLIO card, exposing the model's hashId as cardId.
 */
package com.lorvetro.app.models.cards

import com.lorvetro.app.models.PortfolioCardData

class PortfolioCard(data: PortfolioCardData?) : Card<PortfolioCardData>(Type.PORTFOLIO, data) {

    val cardId: String?
        get() = model.hashId
}
