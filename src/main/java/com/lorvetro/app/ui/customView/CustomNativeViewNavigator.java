/*
 * Marker interface with no methods, used as the navigator type for CustomNativeViewModel.
 */
package com.lorvetro.app.ui.customView;

public interface CustomNativeViewNavigator {

}
