/*
 * Builds one magazine page from an entity. bindPage clears the content layout and adds an image,
 * video or text child for each area classifier, sizing and placing each one with percent
 * constraints and biases. It then attaches touch handling for the action classifiers to the two
 * background images. The view model holds the card and entity that touch dispatch and
 * getPagePosition read, so bindPage must run before any touch or position query. Video children
 * are found by scanning the current children on each call, and updateDimension resizes the content
 * layout in a posted step.
 */
package com.solnotra.sdk.magazine.ui.imagemagazine.magazinepage

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.solnotra.sdk.magazine.base.AreaClassifierView
import com.solnotra.sdk.magazine.base.BaseConstraintLayout
import com.solnotra.sdk.magazine.databinding.MagazinesdkImageMagazinePageViewBinding
import com.solnotra.sdk.magazine.model.ActionClassifier
import com.solnotra.sdk.magazine.model.Dimension
import com.solnotra.sdk.magazine.model.Entity
import com.solnotra.sdk.magazine.model.ImageAreaClassifier
import com.solnotra.sdk.magazine.model.ImageMagazinePageInitData
import com.solnotra.sdk.magazine.model.PageChangedPayload
import com.solnotra.sdk.magazine.model.TextAreaClassifier
import com.solnotra.sdk.magazine.model.VideoAreaClassifier
import com.solnotra.sdk.magazine.utils.applyOverlays
import com.solnotra.sdk.magazine.utils.resetMargins

class ImageMagazinePageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseConstraintLayout<MagazinesdkImageMagazinePageViewBinding, ImageMagazinePageViewModel>(
    context, attrs, defStyleAttr
),
    ImageMagazinePageViewNavigator {
    /**
     * Last size passed to updateDimension, kept so that a repeated equal size skips the posted
     * relayout.
     */
    private var lastDimension: Dimension? = null

    override val view: View get() = this

    override fun createViewModel(): ImageMagazinePageViewModel = ImageMagazinePageViewModel(context.applicationContext, this)

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup): MagazinesdkImageMagazinePageViewBinding =
        MagazinesdkImageMagazinePageViewBinding.inflate(inflater, container, true)

    /**
     * Recomputed from the live children on every access, so it only sees what the latest bindPage
     * added.
     */
    private val areaClassifierViews: Sequence<AreaClassifierView>
        get() = binding.contentLayout.children.filterIsInstance<AreaClassifierView>()

    private val videoViews: Sequence<ImageMagazinePageVideoView>
        get() = binding.contentLayout.children.filterIsInstance<ImageMagazinePageVideoView>()

    /**
     * Matches ids by equality and returns the first hit; when no child matches, the result is
     * null.
     */
    private fun findAreaClassifierView(areaClassifierId: String?): AreaClassifierView? =
        areaClassifierViews.firstOrNull { it.areaClassifierId == areaClassifierId }

    private fun ImageView.applyActionClassifiers(actionClassifiers: List<ActionClassifier>) {
        // Only down/up events are handled; a touch outside every action dispatches a null action.
        setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN,
                MotionEvent.ACTION_UP -> {}

                else -> return@setOnTouchListener false
            }
            // bindPage hands these over sorted by descending layer, so the highest-layer hit wins.
            // A hit consumes both down and up, but only up dispatches the action.
            for (actionClassifier in actionClassifiers) {
                if (actionClassifier.isTouchingAction(event)) {
                    when (event.action) {
                        MotionEvent.ACTION_UP -> actionClassifier.defaultDispatchActionForImageView()
                        else -> {}
                    }
                    return@setOnTouchListener true
                }
            }
            // Runs for every unmatched down and every unmatched up, so one missed tap can dispatch
            // the null action twice.
            null.defaultDispatchActionForImageView()
            false
        }
        // Overlays come from the same list that the touch handler tests.
        applyOverlays(actionClassifiers)
    }

    /**
     * The hit test scales against the content layout's current size, which is 0 by 0 before the
     * first layout pass.
     */
    private fun ActionClassifier.isTouchingAction(motionEvent: MotionEvent): Boolean = viewModel.isEventInAreaScaled(
        actionClassifier = this,
        event = motionEvent,
        previewWidth = binding.contentLayout.width,
        previewHeight = binding.contentLayout.height
    )

    private fun ActionClassifier?.defaultDispatchActionForImageView() {
        // Sends the bound card and the page position along with the classifier, which may be null.
        viewModel.dispatchActionIfMatch(viewModel.card, getPagePosition(), this, null)
    }

    fun bindPage(
        entity: Entity, pageCreationParams: ImageMagazinePageInitData
    ) {
        val card = pageCreationParams.card
        viewModel.entity = entity
        viewModel.card = card
        viewModel.callback = pageCreationParams.callback
        // The old videos must be stopped first: once removeAllViews runs, videoViews can no longer
        // reach them.
        stopVideos()
        binding.contentLayout.removeAllViews()
        viewModel.clickListener = pageCreationParams.magazineClickListener
        // With no area classifiers no child views are added, but the touch listeners below are
        // still set.
        val areaClassifiers = viewModel.entity.areaClassifiers ?: emptyList()
        areaClassifiers.forEach { areaClassifier ->
            val areaClassifierView: View? = when (areaClassifier) {
                is ImageAreaClassifier -> ImageMagazinePageImageView(context).init(
                    areaClassifier = areaClassifier,
                    card = card,
                    position = entity.position,
                    callback = pageCreationParams.callback,
                    clickListener = pageCreationParams.magazineClickListener
                )

                is VideoAreaClassifier -> ImageMagazinePageVideoView(context).bindCard(
                    areaClassifier = areaClassifier,
                    card = card,
                    position = entity.position,
                    callback = pageCreationParams.callback,
                    clickListener = pageCreationParams.magazineClickListener,
                    mediaPlayerHelperFactory = pageCreationParams.mediaPlayerHelperFactory
                )
                is TextAreaClassifier -> MagazineTextView(context).bind(
                    areaClassifier = areaClassifier,
                    card = card,
                    position = entity.position,
                    callback = pageCreationParams.callback,
                    listener = pageCreationParams.magazineClickListener
                )

                else -> null
            }
            // Classifier types with no matching view produce no child and are skipped.
            if (areaClassifierView == null) return@forEach
            binding.contentLayout.addView(areaClassifierView)
            (areaClassifierView.layoutParams as ConstraintLayout.LayoutParams).apply {
                // A size of 0 means match-constraint, so the percent values apply. For example, a
                // width of 0.5 with a centerX of 0.25 gives a child half the layout wide. With
                // both sides constrained, it leaves a quarter of the spare half, 12.5% of the
                // layout, to its left.
                width = 0
                height = 0
                resetMargins()
                matchConstraintPercentWidth = areaClassifier.width
                matchConstraintPercentHeight = areaClassifier.height
                horizontalBias = areaClassifier.centerX
                verticalBias = areaClassifier.centerY
            }.let { areaClassifierView.layoutParams = it }
        }
        (viewModel.entity.actionClassifiers ?: emptyList()).sortedByDescending { it.layer }
            .partition { it.isOverlay == true }.let { (overlayActions, nonOverlayActions) ->
                binding.secondImage.applyActionClassifiers(overlayActions)
                // Overlay actions go to secondImage and the rest to firstImage; a null isOverlay
                // counts as non-overlay. partition keeps the descending layer order in both lists.
                binding.firstImage.applyActionClassifiers(nonOverlayActions)
            }

    }

    /**
     * Reaches only the videos in the current layout.
     */
    fun setVideoPlayback(isPlayingVideo: Boolean) {
        videoViews.forEach { it.setPlaybackActive(isPlayingVideo) }
    }

    fun updateDimension(dimension: Dimension) {
        // Compared with equals; only a changed size is stored and applied.
        if (lastDimension != dimension) {
            lastDimension = dimension
            binding.contentLayout.apply {
                // post defers the resize to a later pass of the view's message queue, so it runs
                // after the current layout work.
                post { applyDimension(this, dimension) }
            }
        }
    }

    fun onPageChanged(payload: PageChangedPayload, nextPosition: Int) {}

    /**
     * entity is lateinit, so this throws if called before bindPage.
     */
    fun getPagePosition(): Int = viewModel.entity.position
    fun dispatchActionToView(actionClassifier: ActionClassifier?) {
        // Forwards the classifier to the child with the same area id; when no child matches,
        // nothing happens.
        findAreaClassifierView(actionClassifier?.areaClassifierId)?.setActionClassifier(actionClassifier)
    }

    fun releaseVideos() {
        videoViews.forEach { it.release() }
    }

    fun stopVideos() {
        videoViews.forEach { it.stopPlayer() }
    }

    companion object {
        /**
         * Reassigning layoutParams, not just mutating them, is what makes the view request a new
         * layout at the new size.
         */
        private fun applyDimension(contentLayout: View, dimension: Dimension) {
            contentLayout.layoutParams.apply {
                width = dimension.width
                height = dimension.height
            }.let { contentLayout.layoutParams = it }
        }
    }
}
