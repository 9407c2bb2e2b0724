/*
 * Singleton action that hands the key TOGGLE_MUTE to Action.
 */
package com.solnotra.sdk.magazine.model

object ToggleMute : Action(key = "TOGGLE_MUTE")
