/*
 * Empty callback type that the finished-card view gives to its view model.
 */
package com.lorvetro.app.ui.customView.cardView;

public interface DeckFinishedCardView2Navigator {
}
