/*
 * Marker interface with no methods, implemented by the login option view.
 */
package com.lorvetro.app.ui.customView;

public interface OptionItemLoginViewNavigator {

}
