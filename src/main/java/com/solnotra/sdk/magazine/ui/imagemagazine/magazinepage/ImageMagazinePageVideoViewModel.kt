/*
 * Holds the state for one video area of a magazine page. init sorts the area's actions highest
 * layer first, and selected actions go to the base view model's dispatch with this area's id. Mute
 * and playback toggles reach the view through the navigator.
 */
package com.solnotra.sdk.magazine.ui.imagemagazine.magazinepage

import android.content.Context
import com.solnotra.sdk.magazine.base.BaseViewGroupViewModel
import com.solnotra.sdk.magazine.base.MediaPlayerHelperFactory
import com.solnotra.sdk.magazine.model.ActionClassifier
import com.solnotra.sdk.magazine.model.VideoAreaClassifier
import com.solnotra.sdk.magazine.model.card.ImageMagazineCard
import com.solnotra.sdk.magazine.model.card.MagazineCard

class ImageMagazinePageVideoViewModel(
    context: Context,
    navigator: ImageMagazinePageVideoViewNavigator,
) : BaseViewGroupViewModel<ImageMagazinePageVideoViewNavigator>(context, navigator) {
    lateinit var data: VideoAreaClassifier
    lateinit var actionClassifiers: List<ActionClassifier>
    lateinit var card: ImageMagazineCard
    lateinit var mediaPlayerHelperFactory: MediaPlayerHelperFactory
    var position: Int = -1

    val areaClassifierId: String?
        get() = data.id

    /**
     * data must be set first, and a null action list becomes empty.
     */
    fun init() {
        // Highest layer first
        actionClassifiers = (data.actionClassifier ?: emptyList()).sortedByDescending { it.layer }

    }

    fun onActionSelected(actionClassifier: ActionClassifier?) {
        dispatchActionIfMatch(
            card,
            position,
            actionClassifier,
            areaClassifierId
        )
    }

    override fun handleToggleMute(
        card: MagazineCard,
        position: Int,
        actionClassifier: ActionClassifier,
    ) {
        // The base handling runs first, then the navigator toggles mute in the view.
        super.handleToggleMute(card, position, actionClassifier)
        navigator.toggleMute()
    }

    override fun handleTogglePlayback(
        card: MagazineCard,
        position: Int,
        actionClassifier: ActionClassifier,
    ) {
        // Same order as for mute: the base handling runs first, then the navigator toggles
        // playback.
        super.handleTogglePlayback(card, position, actionClassifier)
        navigator.togglePlayback()
    }
}
