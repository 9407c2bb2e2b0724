/*
 * Bundles what an image magazine page needs to start: the card, an optional callback and click
 * listener, and the media player helper factory. Equality and hashing cover all four values.
 */
package com.solnotra.sdk.magazine.model

import com.solnotra.sdk.magazine.base.MediaPlayerHelperFactory
import com.solnotra.sdk.magazine.callback.MagazineCallback
import com.solnotra.sdk.magazine.callback.MagazineClickListener
import com.solnotra.sdk.magazine.model.card.ImageMagazineCard

class ImageMagazinePageInitData(
    val card: ImageMagazineCard,
    val callback: MagazineCallback?,
    val magazineClickListener: MagazineClickListener?,
    val mediaPlayerHelperFactory: MediaPlayerHelperFactory,
) {
    override fun equals(other: Any?): Boolean {
        // Callback, listener and factory compare through their own equals, so unless those types
        // override it, two bundles match only when they share the same instances.
        other as? ImageMagazinePageInitData ?: return false
        if (card != other.card) return false
        if (callback != other.callback) return false
        if (magazineClickListener != other.magazineClickListener) return false
        if (mediaPlayerHelperFactory != other.mediaPlayerHelperFactory) return false

        return true
    }

    /**
     * Absent callback or listener adds 0, so two bundles that both lack one still hash alike,
     * consistent with equals treating null as equal to null.
     */
    override fun hashCode(): Int {
        var result = card.hashCode()
        result = 31 * result + (callback?.hashCode() ?: 0)
        result = 31 * result + (magazineClickListener?.hashCode() ?: 0)
        result = 31 * result + mediaPlayerHelperFactory.hashCode()
        return result
    }

    override fun toString(): String {
        return "ImageMagazinePageInitData(" +
            "card=$card, " +
            "callback=$callback, " +
            "magazineClickListener=$magazineClickListener, " +
            "mediaPlayerHelperFactory=$mediaPlayerHelperFactory" +
            ")"
    }
}
