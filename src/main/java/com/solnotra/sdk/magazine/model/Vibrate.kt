/*
 * Singleton action that gives Action the key VIBRATE.
 */
package com.solnotra.sdk.magazine.model

object Vibrate : Action(key = "VIBRATE")
