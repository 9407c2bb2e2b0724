/*
 * Marker interface that adds nothing to CardViewNavigator; it types the video card's navigator.
 */
package com.lorvetro.app.ui.customView.cardView;

public interface DFPVideoCardViewNavigator extends CardViewNavigator {

}
