/*
 * A marker interface for the rate-us card that adds nothing beyond CardViewNavigator.
 */
package com.lorvetro.app.ui.customView.cardView;

public interface RateUsCardViewNavigator extends CardViewNavigator {

}
