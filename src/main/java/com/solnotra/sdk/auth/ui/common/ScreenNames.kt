/*
 * Declares the ScreenNames singleton object, which has no members.
 */
package com.solnotra.sdk.auth.ui.common

object ScreenNames {
}
