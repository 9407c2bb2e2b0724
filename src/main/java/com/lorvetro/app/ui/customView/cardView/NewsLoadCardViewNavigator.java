/*
 * Load-card navigator that adds nothing to CardViewNavigator.
 */
package com.lorvetro.app.ui.customView.cardView;

public interface NewsLoadCardViewNavigator extends CardViewNavigator {
}
