/*
 * A marker type for the search loader card that adds nothing to CardViewNavigator.
 */
package com.lorvetro.app.ui.customView.cardView;

public interface SearchLoaderCardViewNavigator extends CardViewNavigator {
}
