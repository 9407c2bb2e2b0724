/*
 * Empty callback contract the heading view implements for its view model.
 */
package com.lorvetro.app.ui.customView.discover.topics;

public interface ItemHeadingNavigator {
}
