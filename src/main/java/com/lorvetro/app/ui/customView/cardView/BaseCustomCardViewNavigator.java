/*
 * Navigator marker type for custom web cards that adds nothing to CardViewNavigator.
 */
package com.lorvetro.app.ui.customView.cardView;

public interface BaseCustomCardViewNavigator extends CardViewNavigator {
}
