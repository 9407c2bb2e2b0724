/*
 * Marker navigator type for the video ad card; it adds no methods.
 */
package com.lorvetro.app.ui.customView.cardView;

public interface DFPTheatreNavigator extends CardViewNavigator {
}
