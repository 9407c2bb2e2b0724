/*
 * Callback from CustomWebViewModel to its view, used to toggle the overflow menu.
 */
package com.lorvetro.app.ui.customView.webview;

public interface CustomWebViewNavigator {

    void dismissMenu();
}
