/*
 * Singleton action that hands the key LOGIN to Action.
 */
package com.solnotra.sdk.magazine.model

object Login : Action(key = "LOGIN")
