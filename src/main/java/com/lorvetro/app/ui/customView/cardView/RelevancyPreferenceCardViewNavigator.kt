/*
 * Declares the card host's callbacks for loading, errors, saving and minimum-selection warnings.
 */
package com.lorvetro.app.ui.customView.cardView

interface RelevancyPreferenceCardViewNavigator: CardViewNavigator {
    fun onItemsLoaded()
    fun showError(message: String)
    fun onSaveSuccess()
    fun showMinimumSelectionError(showError: Boolean)
}
