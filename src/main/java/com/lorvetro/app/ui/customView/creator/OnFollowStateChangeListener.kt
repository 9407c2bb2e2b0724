/*
 * Callback that tells an owner when a click has changed the follow state.
 */
package com.lorvetro.app.ui.customView.creator

interface OnFollowStateChangeListener {
    fun onFollowStateChanged(followed: Boolean)
}
