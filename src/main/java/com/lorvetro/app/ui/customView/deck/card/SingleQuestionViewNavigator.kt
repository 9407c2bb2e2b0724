/*
 * Callbacks the view model invokes on the main thread after submission.
 */
package com.lorvetro.app.ui.customView.deck.card

interface SingleQuestionViewNavigator {
    fun onAnswerSubmitted()

    fun onAnswerSubmitFailed()
}
