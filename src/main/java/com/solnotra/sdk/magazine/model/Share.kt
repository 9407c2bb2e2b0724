/*
 * Singleton action whose Action key is the string SHARE.
 */
package com.solnotra.sdk.magazine.model

object Share : Action(key = "SHARE")
