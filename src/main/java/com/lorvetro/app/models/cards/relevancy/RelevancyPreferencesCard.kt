/*
 * Relevancy card fixed to the preferences type, requiring non-null data.
 */
package com.lorvetro.app.models.cards.relevancy

import com.lorvetro.app.models.RelevancyCardData
import com.lorvetro.app.models.cards.Card

class RelevancyPreferencesCard(data: RelevancyCardData) : RelevancyCard(Card.Type.RELEVANCY_PREFERENCES, data)
