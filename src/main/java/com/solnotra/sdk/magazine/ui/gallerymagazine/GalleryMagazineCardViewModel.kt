/*
 * Tracks which area of a gallery card is showing and reports impressions, time spent per area and
 * link clicks to the listeners held by the base class. bindCard must run first, because card and
 * the area list are lateinit. It builds one area per entity and sends the thumbnail names to the
 * navigator. Areas then change through selectArea from the pager, or through dispatchAction when a
 * tapped action opens or closes a gallery option. Both user selections and opened options shift
 * previousIndex and currentIndex before trackTiming, so time is reported for the area left and the
 * impression for the area entered.
 */
package com.solnotra.sdk.magazine.ui.gallerymagazine

import android.content.Context
import android.view.MotionEvent
import com.solnotra.sdk.magazine.MagazineSdk
import com.solnotra.sdk.magazine.base.BaseViewModel
import com.solnotra.sdk.magazine.model.ActionClassifier
import com.solnotra.sdk.magazine.model.ClickInitial
import com.solnotra.sdk.magazine.model.CloseGalleryOption
import com.solnotra.sdk.magazine.model.GalleryAreaClassifier
import com.solnotra.sdk.magazine.model.OpenGalleryOption
import com.solnotra.sdk.magazine.model.card.GalleryMagazineCard
import com.solnotra.sdk.magazine.model.card.MagazineCard
import com.solnotra.sdk.magazine.utils.TransformationUtils

class GalleryMagazineCardViewModel(context: Context, navigator: GalleryMagazineCardViewNavigator) :
    BaseViewModel<GalleryMagazineCardViewNavigator>(context, navigator) {

    private lateinit var card: GalleryMagazineCard
    private lateinit var galleryAreaClassifiers: List<GalleryAreaClassifier>
    private var currentAreaClassifier: GalleryAreaClassifier? = null
    private var previousIndex = -1
    private var currentIndex = -1
    /**
     * Stays -1 until startTiming first runs, so recordElapsedTime reports nothing before then.
     */
    private var startTimeMillis = -1L
    /**
     * Taken from renderData.lastPosition and used as the exclusive upper bound in selectArea.
     */
    private val pageCount get() = card.renderData.lastPosition
    val renderData get() = card.renderData

    /**
     * The indices and the current area shift before trackTiming so the elapsed time is reported
     * against the area being left, held in previousIndex, and the impression for the area opened.
     */
    private fun openArea(actionClassifier: ActionClassifier, index: Int) {
        previousIndex = currentIndex
        currentIndex = index
        currentAreaClassifier = galleryAreaClassifiers[index]
        trackTiming()
        clickListener?.onCardLinkClicked(card, actionClassifier.galleryOptionIndex, actionClassifier.actionValue)
        navigator.showAreaClassifier(galleryAreaClassifiers[index])
    }

    private fun trackTiming() {
        recordElapsedTime()
        startTiming()
    }

    private fun showAreaNames() {
        // Areas without a thumbnail URL are dropped, so this list can be shorter than
        // galleryAreaClassifiers.
        val areaNames = galleryAreaClassifiers.mapNotNull { it.thumbnailUrl }.toMutableList()
        navigator.showAreaNames(areaNames)
    }

    private fun notifyAreaChanged(position: Int) {
        // With no current area an empty URL is sent, so the listener always gets a one-element
        // list.
        val impressionUrl = currentAreaClassifier?.impressionUrl ?: ""
        eventListener?.onImpressionsRecorded(card, listOf(impressionUrl))
    }

    fun getActionClassifiers(galleryAreaClassifier: GalleryAreaClassifier): List<ActionClassifier>? {
        // The highest layer comes first and null layers sort last, so layers 2, null, 5 give 5, 2,
        // null. Returns null when the area has no actions.
        return galleryAreaClassifier.actionClassifier?.sortedByDescending { it.layer?.let { layer -> layer } }
    }

    fun bindCard(card: GalleryMagazineCard) {
        this.card = card
        // Keeps only the first area classifier of each entity, and only if it is a
        // GalleryAreaClassifier. Missing entities give an empty list.
        galleryAreaClassifiers =
            card.renderData.entities?.mapNotNull { it.areaClassifiers?.firstOrNull() }?.filterIsInstance<GalleryAreaClassifier>()
                ?: emptyList()
        showAreaNames()
    }

    fun handleAction(actionClassifier: ActionClassifier?) {
        // A null action is passed on with option index -1, together with the current area's id, or
        // null if no area is current.
        val optionIndex = actionClassifier?.galleryOptionIndex ?: -1
        dispatchActionIfMatch(card, optionIndex, actionClassifier, currentAreaClassifier?.id)
    }

    fun selectArea(fromUser: Boolean, position: Int): GalleryAreaClassifier? {
        // Out-of-range positions return null and leave all state unchanged.
        if (position !in 0..<pageCount) {
            return null
        }
        // Only user selections move the indices and restart timing. Other selections just switch
        // the current area. The area is switched first, so the impression is the new area's.
        currentAreaClassifier = galleryAreaClassifiers[position]
        if (fromUser) {
            previousIndex = currentIndex
            currentIndex = position
            trackTiming()
        }
        return currentAreaClassifier
    }

    fun recordElapsedTime() {
        if (startTimeMillis != -1L) {
            // For example, timing started at 1000 and called at 4500 reports 3500 ms for
            // previousIndex.
            val duration = System.currentTimeMillis() - startTimeMillis
            eventListener?.onCardTimeSpent(card, previousIndex, duration)
        }
    }

    fun startTiming() {
        startTimeMillis = System.currentTimeMillis()
        // Sends the impression of currentAreaClassifier, so callers must set that area before this
        // runs.
        notifyAreaChanged(currentIndex)
    }

    override fun isEventInArea(actionClassifier: ActionClassifier, event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y
        // The touch point is hit-tested against the action's area, scaled from a fixed source size
        // onto the display size, with alignment 1.0 when fixVideosFromBottom is true and 0.5
        // otherwise.
        return TransformationUtils.containsPoint(
            x = x,
            y = y,
            actionClassifier = actionClassifier,
            srcWidth = 1080,
            srcHeight = 2345,
            dstWidth = MagazineSdk.displaySecondary,
            dstHeight = MagazineSdk.displayPrimary,
            scaleType = 0,
            alignment = if (renderData.fixVideosFromBottom == true) 1.0f else 0.5f
        )
    }

    override fun dispatchAction(card: MagazineCard, position: Int, actionClassifier: ActionClassifier?) {
        // Close, open and initial-click actions all open the area at the action's
        // galleryOptionIndex. Every other type goes to the base class.
        when (actionClassifier?.getActionType()) {
            CloseGalleryOption -> openArea(actionClassifier, actionClassifier.galleryOptionIndex)
            OpenGalleryOption -> openArea(actionClassifier, actionClassifier.galleryOptionIndex)
            ClickInitial -> openArea(actionClassifier, actionClassifier.galleryOptionIndex)
            else -> super.dispatchAction(card, position, actionClassifier)
        }
    }

    companion object
}
