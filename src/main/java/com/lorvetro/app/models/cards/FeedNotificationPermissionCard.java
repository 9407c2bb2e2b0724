/*
 * Raw Card fixed to type FEED_NOTIFICATION, created with no model object.
 */
package com.lorvetro.app.models.cards;

public class FeedNotificationPermissionCard extends Card {
    public FeedNotificationPermissionCard() {
        super(Type.FEED_NOTIFICATION);
    }
}
