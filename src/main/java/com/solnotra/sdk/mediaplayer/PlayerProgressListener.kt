/*
 * Single-method callback, usable as a lambda, that receives the playback position in milliseconds.
 */
package com.solnotra.sdk.mediaplayer

fun interface PlayerProgressListener {
    fun onProgress(positionMs: Long)
}
