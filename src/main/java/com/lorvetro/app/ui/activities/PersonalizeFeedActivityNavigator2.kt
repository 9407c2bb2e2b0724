/*
 * Screen actions the activity exposes to its view model through its constructor.
 */
package com.lorvetro.app.ui.activities

interface PersonalizeFeedActivityNavigator2 {
    fun showMessage(message: String)
    fun finishWithResult()
    fun goBack()
    fun setProgressVisibility(visibility: Int)
    fun onDisplayChanged()
}
