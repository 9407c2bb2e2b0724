package com.solnotra.sdk.mediaplayer.transformations.textureview

/** How a video fills a TextureView of another aspect ratio. */
enum class ScalableType {
    /** Whole video visible, centred. */
    FIT_CENTER,

    /** View filled, the overflow cut evenly from both sides. */
    CENTER_CROP,

    /** View filled, bottom edges aligned: the overflow is cut from the top. */
    CENTER_BOTTOM_CROP,
}
