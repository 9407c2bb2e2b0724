/*
 * Navigator contract for the force-update card; it adds nothing to CardViewNavigator.
 */
package com.lorvetro.app.ui.customView.cardView;

public interface ForceUpdateCardViewNavigator extends CardViewNavigator {
}
