/*
 * Wraps a FeedShareCard payload as a card of type SHARE_US.
 */
package com.lorvetro.app.models.cards

class FeedShareUsCard(model: FeedShareCard) :
    Card<FeedShareCard>(Type.SHARE_US, model)
