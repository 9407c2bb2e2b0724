/*
 * Callback through which the cover view model asks for redraws.
 */
package com.lorvetro.app.ui.customView.cardView;

public interface DeckItemCoverCardNavigator {

    /**
     * The position is the last read position. Below zero means not started, and at or past the
     * total means finished.
     */
    void updateCoverText(int position);
}
