/*
 * Lets the image card view model tell its view that an image finished loading and its size is set.
 */
package com.solnotra.sdk.magazine.ui.imagemagazine

import com.solnotra.sdk.magazine.base.BaseNavigator

interface ImageMagazineCardViewNavigator : BaseNavigator {
    fun onImageReady()
}
