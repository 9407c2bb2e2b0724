/*
 * Holds the state for an image magazine card: the page size used for layout, the size of the
 * loaded image, and the current page. onPageSelected is the central path. It reports scrolls, time
 * spent, views and impressions to the listener, and it saves the read position that
 * getPreloadCount later reads. The Glide listener and setScreenSize both update currentWidth and
 * currentHeight. Full-page cards follow the screen size, and other cards follow the drawable's
 * size.
 */
package com.solnotra.sdk.magazine.ui.imagemagazine

import android.content.Context
import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.solnotra.sdk.magazine.MagazineSdk
import com.solnotra.sdk.magazine.base.BaseViewModel
import com.solnotra.sdk.magazine.data.local.MagazinePreferences
import com.solnotra.sdk.magazine.model.card.ImageMagazineCard
import com.solnotra.sdk.magazine.model.renderdata.ImageMagazineRenderData

class ImageMagazineCardViewModel(context: Context, navigator: ImageMagazineCardViewNavigator) :
    BaseViewModel<ImageMagazineCardViewNavigator>(context, navigator) {

    lateinit var data: ImageMagazineRenderData
    lateinit var card: ImageMagazineCard
    var isReady = false
    /**
     * Created once on first access and reused for later loads.
     */
    val glideRequestListener by lazy { createRequestListener() }

    var screenWidth: Int = MagazineSdk.displaySecondary
        private set
    var screenHeight: Int = MagazineSdk.displayPrimary
        private set
    var currentWidth: Int = MagazineSdk.displaySecondary
    var currentHeight: Int = MagazineSdk.displayPrimary

    private var currentPage = -1
    private var lastPageChangeMillis = -1L

    private fun createRequestListener(): RequestListener<Drawable> {
        return object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ) = false

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                // Full-page cards take the screen size, and other cards take the drawable's
                // intrinsic size. Returning false lets Glide go on to set the resource on the
                // target.
                if (isFullPage) {
                    currentWidth = screenWidth
                    currentHeight = screenHeight
                } else {
                    currentWidth = resource.intrinsicWidth
                    currentHeight = resource.intrinsicHeight
                }
                navigator.onImageReady()
                return false
            }
        }
    }

    private fun notifyPageEntities(position: Int) {
        val pageEntity = data.entities?.getOrNull(position)
        eventListener?.onImpressionsRecorded(card, pageEntity?.impressionUrls ?: emptyList<String>())
    }

    fun notifyScrollState(fromUser: Boolean) {
        eventListener?.onVisibilityChanged(fromUser)
    }

    /**
     * Returns the page after the last read one, capped at the last entity index. With 10 entities,
     * last read 3 gives 4 and last read 9 gives 9.
     */
    fun getPreloadCount(): Int = MagazinePreferences
        .getLastReadPosition(card.magazineId)
        .plus(1)
        .coerceAtMost((data.entities?.size ?: 0) - 1)

    // ── Derived flags ────────────────────────────────────────────────────────
    val isNavigable get() = card.subType == "navigable"
    val isFullPage get() = card.type == "full_page"

    // ── Size resolution ──────────────────────────────────────────────────────
    val resolvedWidth: Float
        get() {
            // A missing or non-positive page width falls back to the screen width, so pageWidth 0
            // with screenWidth 720 gives 720f.
            return (data.pageWidth
                ?.takeIf { it > 0 }
                ?: screenWidth).toFloat()
        }

    val resolvedHeight: Float
        get() {
            return (data.pageHeight
                ?.takeIf { it > 0 }
                ?: screenHeight).toFloat()
        }

    fun onPageSelected(position: Int, fromUser: Boolean) {
        // Calls within 100 ms of the last accepted change are dropped, which also keeps a repeated
        // callback from restarting the timer.
        if (System.currentTimeMillis() - lastPageChangeMillis < 100) return
        // Scroll and time spent are reported only once a page is current and the position actually
        // changes. The duration goes to the page being left.
        if (currentPage >= 0) {
            if (position != currentPage) {
                eventListener?.onCardScrolled(card, currentPage, position, fromUser)
                reportPageDuration(currentPage)
            }
        }
        eventListener?.onCardViewed(card, position)
        currentPage = position
        // Persists the position that getPreloadCount reads on a later bind.
        MagazinePreferences.saveLastReadPosition(card.magazineId, currentPage)
        // Updated after reportPageDuration, so the duration covers the time since the previous
        // change.
        lastPageChangeMillis = System.currentTimeMillis()
        notifyPageEntities(currentPage)
    }

    fun reportPageDuration(position: Int) {
        if (lastPageChangeMillis != -1L) {
            val duration = System.currentTimeMillis() - lastPageChangeMillis
            eventListener?.onCardTimeSpent(card, position, duration)
        }
    }

    fun setScreenSize(width: Int, height: Int) {
        screenWidth = width
        screenHeight = height
        // Ensure currentWidth and currentHeight are updated if needed
        if (isFullPage) {
            currentWidth = screenWidth
            currentHeight = screenHeight
        }
    }
}
