/*
 * An empty navigator contract that the finished-deck card view implements for its view model.
 */
package com.lorvetro.app.ui.customView.cardView;

public interface DeckItemFinishedCardNavigator {
}
