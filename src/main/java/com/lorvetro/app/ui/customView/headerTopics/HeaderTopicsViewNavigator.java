/*
 * Empty navigator type for HeaderTopicsView. It declares no callbacks.
 */
package com.lorvetro.app.ui.customView.headerTopics;

public interface HeaderTopicsViewNavigator {
}
