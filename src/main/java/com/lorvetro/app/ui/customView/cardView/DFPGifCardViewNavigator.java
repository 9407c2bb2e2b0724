/*
 * Marker navigator type for the animated-image ad card; it adds no methods.
 */
package com.lorvetro.app.ui.customView.cardView;

public interface DFPGifCardViewNavigator extends CardViewNavigator {
}
