/*
 * Card fixed to type FEED_LOCATION, created with no model object.
 */
package com.lorvetro.app.models.cards;

public class FeedLocationCard extends Card<CardData> {
    public FeedLocationCard() {
        super(Type.FEED_LOCATION);
    }
}
