/*
 * Singleton action whose Action key is the string NO_ACTION.
 */
package com.solnotra.sdk.magazine.model

object NoAction : Action(key = "NO_ACTION")
