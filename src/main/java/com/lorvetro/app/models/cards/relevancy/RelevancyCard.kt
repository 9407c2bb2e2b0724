/*
 * Card holding relevancy data; its sub-type and minimum selection are read from the model's
 * response on each access.
 */
package com.lorvetro.app.models.cards.relevancy

import com.lorvetro.app.models.RelevancyCardData
import com.lorvetro.app.models.cards.Card

open class RelevancyCard(
        type: Card.Type,
        data: RelevancyCardData?,
) : Card<RelevancyCardData?>(type, data) {

    constructor(data: RelevancyCardData?) : this(Card.Type.RELEVANCY, data)

    val subType: Type
        get() {
            // Only "PREFERENCES" gives preferences; anything else, including null, falls back to
            // topic.
            return when (model?.getResponse()?.subType) {
                "PREFERENCES" -> Type.RELEVANCY_PREFERENCES
                "INTERESTS" -> Type.RELEVANCY_TOPIC
                else -> Type.RELEVANCY_TOPIC
            }
        }

    /**
     * Zero when the model, the response or minSelect is null.
     */
    fun minSelect(): Int = model?.getResponse()?.minSelect ?: 0

    fun setModel(model: RelevancyCardData?) {
        this.model = model
    }

}
