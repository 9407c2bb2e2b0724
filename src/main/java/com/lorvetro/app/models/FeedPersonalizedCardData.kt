/*
 * Declares a CardData subclass that adds no fields or behaviour of its own.
 */
package com.lorvetro.app.models

import com.lorvetro.app.models.cards.CardData

class FeedPersonalizedCardData : CardData() {
}
