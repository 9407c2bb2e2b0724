/*
 * Actions the overlay's view model asks its fragment to perform.
 */
package com.lorvetro.app.ui.fragments

interface FeedProgressPugmarkNavigator {
    fun closeAnimated()
    fun onDismissed()
}
