/*
 * Singleton action whose Action key is the string CLICK_INITIAL.
 */
package com.solnotra.sdk.magazine.model

object ClickInitial : Action(key = "CLICK_INITIAL")
