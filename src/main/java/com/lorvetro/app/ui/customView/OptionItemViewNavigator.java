/*
 * Callbacks through which the option view model asks its view to recolour the switch or open the
 * selector.
 */
package com.lorvetro.app.ui.customView;

public interface OptionItemViewNavigator {
    void updateSwitch(boolean state, boolean animation);

    void showSelector();
}
