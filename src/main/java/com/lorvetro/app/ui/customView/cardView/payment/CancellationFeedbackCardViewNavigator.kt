/*
 * Declares reset, which the card view implements to clear its selection, comments and submit
 * button.
 */
package com.lorvetro.app.ui.customView.cardView.payment

interface CancellationFeedbackCardViewNavigator {
    fun reset()
}
