/*
 * Relevancy card fixed to the topic type, requiring non-null data.
 */
package com.lorvetro.app.models.cards.relevancy

import com.lorvetro.app.models.RelevancyCardData
import com.lorvetro.app.models.cards.Card

class RelevancyTopicCard(data: RelevancyCardData) : RelevancyCard(Card.Type.RELEVANCY_TOPIC, data)
