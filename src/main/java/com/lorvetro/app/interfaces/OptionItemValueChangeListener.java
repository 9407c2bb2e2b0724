/*
 * Callback receiving an option's new value together with its selected index.
 */
package com.lorvetro.app.interfaces;

public interface OptionItemValueChangeListener {
    void onValueChanged(String newValue, int selectedIndex);
}
