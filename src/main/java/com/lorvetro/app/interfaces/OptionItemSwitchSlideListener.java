/*
 * Callback fired with the new on or off state of a switch.
 */
package com.lorvetro.app.interfaces;

public interface OptionItemSwitchSlideListener {
    public void onSwitchChanged(boolean state);
}
