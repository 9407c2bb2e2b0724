/*
 * Empty callback contract the gallery image item implements for its view model.
 */
package com.lorvetro.app.ui.customView.discover.topics;

public interface ItemTopicsNavigator {
}
