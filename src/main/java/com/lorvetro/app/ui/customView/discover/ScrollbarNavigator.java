/*
 * Empty navigator type that ScrollBar implements to fit BaseFrameLayout's generic pairing.
 */
package com.lorvetro.app.ui.customView.discover;

public interface ScrollbarNavigator {

}
