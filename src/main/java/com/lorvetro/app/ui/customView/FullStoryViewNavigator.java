/*
 * Empty interface used as FullStoryViewModel's navigator type; it declares no callbacks.
 */
package com.lorvetro.app.ui.customView;

public interface FullStoryViewNavigator {
}
