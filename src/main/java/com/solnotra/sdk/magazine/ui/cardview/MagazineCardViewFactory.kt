/*
 * Chooses the card view class for a magazine card from its type key. It returns a new view on each
 * call and keeps no state of its own.
 */
package com.solnotra.sdk.magazine.ui.cardview

import android.content.Context
import com.solnotra.sdk.magazine.model.FullPage
import com.solnotra.sdk.magazine.model.Gallery
import com.solnotra.sdk.magazine.model.MagazineType
import com.solnotra.sdk.magazine.model.Slider
import com.solnotra.sdk.magazine.model.Video
import com.solnotra.sdk.magazine.model.card.FullPageImageMagazineCard
import com.solnotra.sdk.magazine.model.card.GalleryMagazineCard
import com.solnotra.sdk.magazine.model.card.ImageMagazineCard
import com.solnotra.sdk.magazine.model.card.MagazineCard
import com.solnotra.sdk.magazine.model.card.VideoMagazineCard
import com.solnotra.sdk.magazine.ui.gallerymagazine.GalleryMagazineCardView
import com.solnotra.sdk.magazine.ui.imagemagazine.ImageMagazineCardView
import com.solnotra.sdk.magazine.ui.videomagazine.VideoMagazineCardView

internal class MagazineCardViewFactory {
    fun createCardView(context: Context, card: MagazineCard): MagazineCardView<*, *> {
        val type = MagazineType.fromKey(card.type)
        // The when has no else branch, so it must cover every MagazineType value; any new value
        // needs a branch here.
        return when (type) {
            // Each cast assumes that the card's runtime class matches its type key, and a mismatch
            // throws ClassCastException.
            Slider -> {
                ImageMagazineCardView(context, card as ImageMagazineCard)
            }

            // Full page cards are converted to image cards and then reuse ImageMagazineCardView,
            // the same view that Slider uses.
            FullPage -> {
                ImageMagazineCardView(
                    context,
                    (card as FullPageImageMagazineCard).toImageMagazineCard()
                )
            }

            Video -> {
                VideoMagazineCardView(context, card as VideoMagazineCard)
            }

            Gallery -> {
                GalleryMagazineCardView(context, card as GalleryMagazineCard)
            }
        }
    }
}
