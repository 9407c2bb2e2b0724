/*
 * A marker type for the share card that adds nothing to CardViewNavigator.
 */
package com.lorvetro.app.ui.customView.cardView;

public interface ShareUsCardViewNavigator extends CardViewNavigator {
}
