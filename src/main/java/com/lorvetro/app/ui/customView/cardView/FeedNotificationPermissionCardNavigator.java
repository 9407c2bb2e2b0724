/*
 * Navigator contract for the notification-permission card; it adds nothing to CardViewNavigator.
 */
package com.lorvetro.app.ui.customView.cardView;

public interface FeedNotificationPermissionCardNavigator extends CardViewNavigator {

}
