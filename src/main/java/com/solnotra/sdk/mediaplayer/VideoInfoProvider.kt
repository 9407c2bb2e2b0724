/*
 * Supplies the current video dimensions as an Android Size.
 */
package com.solnotra.sdk.mediaplayer

import android.util.Size

interface VideoInfoProvider {
    fun getVideoSize(): Size
}
