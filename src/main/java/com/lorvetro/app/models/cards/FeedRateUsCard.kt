/*
 * Wraps a FeedRateCard payload as a card of type RATE_US.
 */
package com.lorvetro.app.models.cards

class FeedRateUsCard(model: FeedRateCard) :
    Card<FeedRateCard>(Type.RATE_US, model)
