/*
 * Navigator type for the video ad view; it only extends BaseCustomCardViewNavigator.
 */
package com.lorvetro.app.ui.customView.cardView;

public interface DFPFullScreenVideoCardViewNavigator extends BaseCustomCardViewNavigator {
}
