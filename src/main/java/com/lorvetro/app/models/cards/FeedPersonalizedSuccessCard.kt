/*
 * Wraps FeedPersonalizedCardData as a card of type FEED_PERSONALIZED_SUCCESS.
 */
package com.lorvetro.app.models.cards

import com.lorvetro.app.models.FeedPersonalizedCardData

class FeedPersonalizedSuccessCard(data: FeedPersonalizedCardData) :
    Card<FeedPersonalizedCardData>(Type.FEED_PERSONALIZED_SUCCESS, data)
