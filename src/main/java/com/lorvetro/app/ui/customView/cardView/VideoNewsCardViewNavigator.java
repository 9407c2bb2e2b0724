/*
 * Lets the view model ask its card view to refresh mute.
 */
package com.lorvetro.app.ui.customView.cardView;

public interface VideoNewsCardViewNavigator extends CardViewNavigator {
    void updateMuteIcon();
}
