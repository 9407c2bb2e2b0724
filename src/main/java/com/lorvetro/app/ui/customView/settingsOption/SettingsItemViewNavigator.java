/*
 * Lets the view model tell its row view that it was tapped, before the url is handed to the
 * listener.
 */
package com.lorvetro.app.ui.customView.settingsOption;

public interface SettingsItemViewNavigator {
    void onSettingsClick();
}
