/*
 * Empty callback type for the second cover view's model.
 */
package com.lorvetro.app.ui.customView.cardView;

public interface DeckItemCoverCardNavigator2 {
}
