/*
 * The navigator contract for DoneCardView, adding nothing to CardViewNavigator.
 */
package com.lorvetro.app.ui.customView.cardView;

public interface DoneCardViewNavigator extends CardViewNavigator {
}
