/*
 * Declares one callback, onNavigateBack, for an implementer to handle back navigation.
 */
package com.lorvetro.app.ui.customView.deck.bottomBar

interface DeckViewNavigator {
    fun onNavigateBack()
}
