/*
 * Callbacks for toggling header visibility and loading state, and for signalling that loading
 * finished.
 */
package com.lorvetro.app.ui.customView.cardView.notification

interface NotificationPermissionV2CardNavigator {
    fun setHeaderVisible(isVisible: Boolean)

    fun setLoading(isLoading: Boolean)

    fun onLoadFinished()
}
