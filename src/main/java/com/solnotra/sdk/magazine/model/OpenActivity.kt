/*
 * Singleton action that gives Action the key OPEN_ACTIVITY.
 */
package com.solnotra.sdk.magazine.model

object OpenActivity : Action(key = "OPEN_ACTIVITY")
