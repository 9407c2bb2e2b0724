/*
 * Singleton action that passes the key NAVIGATE to Action.
 */
package com.solnotra.sdk.magazine.model

object Navigate : Action(key = "NAVIGATE")
