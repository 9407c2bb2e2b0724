/*
 * Walks a video magazine card one video area at a time and reports viewing analytics. loadCard
 * must run first: it fills the lateinit card, builds the classifier list and sends thumbnail URLs
 * to the navigator. Each step that is tracked closes the timer for the old index and records a
 * page view for the new one.
 */
package com.solnotra.sdk.magazine.ui.videomagazine

import android.content.Context
import com.solnotra.sdk.magazine.base.BaseViewModel
import com.solnotra.sdk.magazine.model.ActionClassifier
import com.solnotra.sdk.magazine.model.VideoAreaClassifier
import com.solnotra.sdk.magazine.model.card.VideoMagazineCard
import com.solnotra.sdk.magazine.model.renderdata.VideoMagazineRenderData

class VideoMagazineCardViewModel(
    context: Context,
    navigator: VideoMagazineCardViewNavigator
) : BaseViewModel<VideoMagazineCardViewNavigator>(context, navigator) {

    /**
     * -1 means nothing has been shown yet, so the first moveNext lands on 0.
     */
    var currentIndex = -1
        private set

    var currentClassifier: VideoAreaClassifier? = null
        private set

    val currentTitle: String
        get() = currentClassifier?.id ?: ""

    lateinit var card: VideoMagazineCard

    /**
     * Comes from renderData.lastPosition, not from the size of the classifier list.
     */
    val itemCount: Int
        get() = card.renderData.lastPosition

    val renderData: VideoMagazineRenderData
        get() = card.renderData

    /**
     * Highest layer comes first; returns null when the area has no action classifiers.
     */
    fun getActionClassifiers(videoAreaClassifier: VideoAreaClassifier): List<ActionClassifier>? {
        return videoAreaClassifier.actionClassifier?.sortedByDescending { it.layer }
    }

    private lateinit var videoAreaClassifiers: List<VideoAreaClassifier>
    private var viewStartTime = -1L
    private var autoPlayConsumed = false

    /**
     * Returns true only on the first call, and only if unmuteOnFirstTap is true; every later call
     * returns false.
     */
    fun consumeAutoPlay(): Boolean {
        val alreadyConsumed = autoPlayConsumed
        autoPlayConsumed = true
        return !alreadyConsumed && renderData.unmuteOnFirstTap == true
    }

    fun loadCard(card: VideoMagazineCard) {
        this.card =card
        // Keeps each entity's first area classifier only if it is a VideoAreaClassifier; null
        // entities give an empty list.
        videoAreaClassifiers = card.renderData.entities.orEmpty()
            .mapNotNull { it.areaClassifiers?.firstOrNull() }
            .filterIsInstance<VideoAreaClassifier>()

        notifyClassifierNames()

    }

    fun moveNext(notifyTransition: Boolean = true): VideoAreaClassifier? {
        // With itemCount 3 the index goes -1, 0, 1, 2; at 2 the call returns null and changes
        // nothing. Passing false moves without time or view tracking.
        return if (currentIndex < itemCount - 1) {
            val previous = currentIndex

            currentIndex = (currentIndex + 1).coerceIn(0 until itemCount)

            currentClassifier = videoAreaClassifiers[currentIndex]

            if (notifyTransition) {
                handleTransition(previous, currentIndex)
            }
            currentClassifier
        } else null
    }

    fun movePrevious(): VideoAreaClassifier? {
        // Returns null at index 0 and before any move has been made.
        return if (currentIndex > 0) {
            val previous = currentIndex

            currentIndex = (currentIndex - 1).coerceIn(0 until itemCount)

            currentClassifier = videoAreaClassifiers[currentIndex]
            handleTransition(previous, currentIndex)
            currentClassifier
        } else null
    }

    private fun handleTransition(previous: Int, current: Int) {
        trackTimeSpent(previous)
        trackPageView(current)
    }

    private fun notifyClassifierNames() {
        val thumbnails = videoAreaClassifiers.mapNotNull { it.thumbnailUrl }
        navigator.showClassifierNames(thumbnails)
    }

    private fun notifyActionsForIndex(index: Int) {
        // getOrNull turns an out-of-range index into an empty impression list instead of throwing.
        val entity = card.renderData.entities?.getOrNull(index)
        eventListener?.onImpressionsRecorded(card, entity?.impressionUrls ?: emptyList<String>())
    }

    fun onActionClicked(classifier: ActionClassifier?) {
        dispatchActionIfMatch(
            card = card,
            adapterPosition = currentIndex,
            classifier = classifier,
            areaClassifierId = currentTitle
        )
    }

    fun trackTimeSpent(index: Int) {
        // Records nothing until a page view has started the timer, and nothing for index -1.
        if (viewStartTime != -1L && index != -1) {
            val timeSpent = System.currentTimeMillis() - viewStartTime
            eventListener?.onCardTimeSpent(card, index, timeSpent)
        }
    }

    fun trackPageView(index: Int) {
        eventListener?.onCardViewed(card, index)
        viewStartTime = System.currentTimeMillis()
        notifyActionsForIndex(currentIndex)
    }
}
