/*
 * Callbacks the view model uses to make its options view rebuild.
 */
package com.lorvetro.app.ui.customView.search;

public interface OptionViewNavigator {

    void refreshOptions();

    void reloadOptions();
}
