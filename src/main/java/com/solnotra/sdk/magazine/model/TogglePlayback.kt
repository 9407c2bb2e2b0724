/*
 * Singleton action that passes the key TOGGLE_PLAYBACK to Action.
 */
package com.solnotra.sdk.magazine.model

object TogglePlayback : Action(key = "TOGGLE_PLAYBACK")
