/*
 * Callbacks the relevancy topic view model uses to show results, warnings and close.
 */
package com.lorvetro.app.ui.customView.cardView

interface RelevancyTopicCardViewNavigator : CardViewNavigator {
    fun showError(message: String)
    fun showSuccess()
    fun showMinSelectionWarning(show: Boolean)
    fun close()
}
