/*
 * Marker interface that adds nothing to CardViewNavigator; it types the two-in-one card's
 * navigator.
 */
package com.lorvetro.app.ui.customView.cardView;

public interface DFPTwoInOneCardViewNavigator extends CardViewNavigator {

}
