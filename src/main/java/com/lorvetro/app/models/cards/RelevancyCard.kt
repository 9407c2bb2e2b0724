/*
 * Relevancy card whose minimum selection count comes from its data's response.
 */
package com.lorvetro.app.models.cards

class RelevancyCard(val data: RelevancyCardData) : Card<RelevancyCardData>(Card.Type.RELEVANCY) {

    fun minSelect(): Int {
        // A missing response gives 0.
        return data.response?.minSelect ?: 0
    }
}
