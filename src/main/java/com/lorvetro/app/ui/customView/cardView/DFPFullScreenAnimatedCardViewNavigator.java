/*
 * Navigator type for the animated ad view; it adds nothing to CardViewNavigator.
 */
package com.lorvetro.app.ui.customView.cardView;

public interface DFPFullScreenAnimatedCardViewNavigator extends CardViewNavigator {
}
