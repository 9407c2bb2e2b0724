package com.solnotra.sdk.magazine.ui.imagemagazine.magazinepage

import com.solnotra.sdk.magazine.base.BaseNavigator
import com.solnotra.sdk.magazine.utils.OverlayRect

/**
 * Implemented by the page view. loadImage starts the image request and preloadShareImage
 * preloads a share image.
 */
interface ImageMagazinePageImageViewNavigator : BaseNavigator {
    fun loadImage(url: String?, overlayRects: Array<OverlayRect>?)
    fun preloadShareImage(url: String?)
}
