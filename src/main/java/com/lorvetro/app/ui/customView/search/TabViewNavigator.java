/*
 * Declares no callbacks, so TabViewModel holds its TabView only as this empty type.
 */
package com.lorvetro.app.ui.customView.search;

public interface TabViewNavigator {
}
