/*
 * Marker interface with no methods, used as the view model's navigator type.
 */
package com.lorvetro.app.ui.customView.liveScore.bottomBar;

public interface LiveScoreViewNavigator {
}
