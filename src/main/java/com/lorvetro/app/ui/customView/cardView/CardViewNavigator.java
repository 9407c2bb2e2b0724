/*
 * Callback contract with a single navigateAway operation for card views.
 */
package com.lorvetro.app.ui.customView.cardView;

public interface CardViewNavigator {

    void navigateAway();

}
