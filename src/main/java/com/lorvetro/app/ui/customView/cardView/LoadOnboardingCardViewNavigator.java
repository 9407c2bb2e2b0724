/*
 * Lets the onboarding view model ask its view to redraw for the card's current state.
 */
package com.lorvetro.app.ui.customView.cardView;

public interface LoadOnboardingCardViewNavigator extends CardViewNavigator {

	void updateState();
}
