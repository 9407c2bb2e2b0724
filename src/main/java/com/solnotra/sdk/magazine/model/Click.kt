/*
 * Singleton action that passes the key CLICK to Action.
 */
package com.solnotra.sdk.magazine.model

object Click : Action(key = "CLICK")
