/*
 * Navigator type for the banner ad card; it adds nothing to the base navigator.
 */
package com.lorvetro.app.ui.customView.cardView;

public interface DFPBannerAdCardNavigator extends BaseCustomCardViewNavigator {}
