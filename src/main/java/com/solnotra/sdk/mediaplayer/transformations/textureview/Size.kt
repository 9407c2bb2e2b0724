/*
 * A view's or a video's width and height, as ScaleManager takes them.
 */
package com.solnotra.sdk.mediaplayer.transformations.textureview

data class Size(val width: Int, val height: Int)
