/*
 * Navigator marker type for ad cards that adds nothing to CardViewNavigator.
 */
package com.lorvetro.app.ui.customView.cardView;

public interface AdCardViewNavigator extends CardViewNavigator {
}
