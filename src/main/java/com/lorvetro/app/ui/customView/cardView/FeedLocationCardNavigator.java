/*
 * An empty navigator contract with no methods, so implementing it adds no obligations.
 */
package com.lorvetro.app.ui.customView.cardView;

public interface FeedLocationCardNavigator {
}
