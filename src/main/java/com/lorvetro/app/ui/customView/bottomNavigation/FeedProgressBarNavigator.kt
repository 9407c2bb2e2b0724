/*
 * Callback the progress view model uses after reloading read cards.
 */
package com.lorvetro.app.ui.customView.bottomNavigation

interface FeedProgressBarNavigator {
    fun onProgressUpdated()
}
