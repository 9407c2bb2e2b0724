/*
 * When handleResource receives the thumbnail drawable, it reveals the card that setFocusChecker
 * left invisible and hides the loading spinner.
 */
package com.solnotra.sdk.magazine.ui.videomagazine

import android.graphics.drawable.Drawable
import com.solnotra.sdk.magazine.utils.SimpleRequestListener
import com.solnotra.sdk.magazine.utils.hide
import com.solnotra.sdk.magazine.utils.show

internal class VideoMagazineCardThumbnailListener(private val view: VideoMagazineCardView) :
    SimpleRequestListener<Drawable>() {
    override fun handleResource(resource: Drawable) {
        view.binding.cardView.show()
        view.binding.loadingProgressBar.hide()
    }
}
