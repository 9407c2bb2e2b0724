/*
 * Holds an empty navigator interface that declares no methods.
 */
package com.lorvetro.app.ui.customView.cardView;

public interface DeckContentCardNavigator {
}
