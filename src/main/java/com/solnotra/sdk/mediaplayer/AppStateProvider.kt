/*
 * Declares queries for whether the app is in the foreground and whether it is muted.
 */
package com.solnotra.sdk.mediaplayer

interface AppStateProvider {
    fun isAppInForeground(): Boolean
    fun isAppMuted(): Boolean
}
