/*
 * Creates media player helpers by class, mapping each supported helper class to its own abstract
 * factory method that subclasses implement.
 */
package com.solnotra.sdk.magazine.base

import com.solnotra.sdk.mediaplayer.MediaPlayerHelper
import com.solnotra.sdk.mediaplayer.exoplayer.ExoPlayerHelper
import com.solnotra.sdk.mediaplayer.youtubeplayer.YouTubePlayerHelper

abstract class MediaPlayerHelperFactory{
    abstract fun createExoPlayerHelper(): ExoPlayerHelper
    internal abstract fun createYouTubePlayerHelper(): YouTubePlayerHelper
    @Suppress("UNCHECKED_CAST")
    fun <T : MediaPlayerHelper> get(type : Class<T>) : T {
      // Matches the exact class, so any other class, subclasses included, throws
      // IllegalArgumentException.
      return when(type){
          ExoPlayerHelper::class.java-> createExoPlayerHelper()
          YouTubePlayerHelper::class.java-> createYouTubePlayerHelper()
          else -> throw IllegalArgumentException("Invalid player helper type")
      } as T
        }
    }
