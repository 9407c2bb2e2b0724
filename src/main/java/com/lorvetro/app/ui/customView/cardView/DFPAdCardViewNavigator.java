/*
 * Marker type for DFPAdCardView's navigator; adds nothing to CardViewNavigator.
 */
package com.lorvetro.app.ui.customView.cardView;

public interface DFPAdCardViewNavigator extends CardViewNavigator {
}
