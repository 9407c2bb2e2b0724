/*
 * A marker type for the sponsored rate card that adds nothing to CardViewNavigator.
 */
package com.lorvetro.app.ui.customView.cardView;

public interface SponsoredRateUsCardViewNavigator extends CardViewNavigator {
}
