/*
 * Singleton action that gives Action the key EDIT_TEXT.
 */
package com.solnotra.sdk.magazine.model

object EditText : Action(key = "EDIT_TEXT")
