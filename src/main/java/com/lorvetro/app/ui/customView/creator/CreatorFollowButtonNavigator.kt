/*
 * Callback the view model uses to push the follow state to its view.
 */
package com.lorvetro.app.ui.customView.creator

interface CreatorFollowButtonNavigator {
    fun onFollowStateUpdated(followed: Boolean)
}
