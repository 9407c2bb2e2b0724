/*
 * Shows one image area of a magazine page and turns touches on it into actions. init fills the
 * view model with the area, card, position and listeners, and the view model then calls back
 * through loadImage and preloadShareImage here. Glide reports the loaded size to the view model's
 * listener, which changes how later touches are mapped to areas. A touch listener checks the
 * area's actions highest layer first and hands the hit, or null on a miss, to the view model.
 */
package com.solnotra.sdk.magazine.ui.imagemagazine.magazinepage

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.Target
import com.solnotra.sdk.magazine.MagazineSdk
import com.solnotra.sdk.magazine.base.AreaClassifierView
import com.solnotra.sdk.magazine.base.BaseConstraintLayout
import com.solnotra.sdk.magazine.callback.MagazineCallback
import com.solnotra.sdk.magazine.callback.MagazineClickListener
import com.solnotra.sdk.magazine.customview.CustomImageView
import com.solnotra.sdk.magazine.databinding.MagazinesdkImageMagazinePageImageViewBinding
import com.solnotra.sdk.magazine.model.ActionClassifier
import com.solnotra.sdk.magazine.model.ImageAreaClassifier
import com.solnotra.sdk.magazine.model.card.ImageMagazineCard
import com.solnotra.sdk.magazine.utils.OverlayRect
import com.solnotra.sdk.magazine.utils.OverlayTransformation
import com.solnotra.sdk.magazine.utils.Utils

class ImageMagazinePageImageView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseConstraintLayout<MagazinesdkImageMagazinePageImageViewBinding, ImageMagazinePageImageViewModel>(
    context, attrs, defStyleAttr
), ImageMagazinePageImageViewNavigator, AreaClassifierView {

    override fun createViewModel(): ImageMagazinePageImageViewModel {
        // The view model keeps the application context and this view as its navigator, so its
        // loadImage and preloadShareImage calls land in this class.
        return ImageMagazinePageImageViewModel(context.applicationContext, this)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup,
    ): MagazinesdkImageMagazinePageImageViewBinding {
        // Passing true attaches the inflated layout to container at once.
        return MagazinesdkImageMagazinePageImageViewBinding.inflate(inflater, container, true)
    }

    fun init(
        areaClassifier: ImageAreaClassifier,
        card: ImageMagazineCard,
        position: Int,
        callback: MagazineCallback?,
        clickListener: MagazineClickListener?,
    ): ImageMagazinePageImageView {
        // All fields must be set before viewModel.init(), which reads the lateinit data and card
        // and starts the image load through this view's loadImage.
        viewModel.card = card
        viewModel.imageUrl = card.magazineId
        viewModel.data = areaClassifier
        viewModel.callback = callback
        viewModel.clickListener = clickListener
        viewModel.position = position
        viewModel.init()
        binding.image.displayType = CustomImageView.parseDisplayType(viewModel.data.displayType)
        // The image's own click handling is off, so only the touch listener below acts on touches.
        binding.image.isClickable = false
        // Read after viewModel.init(), which builds this list sorted by layer, highest first.
        val actions = viewModel.actionClassifiers
        binding.image.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View, event: MotionEvent): Boolean {
                // Only down and up are tested, and every other event returns false. Returning true
                // on a hit at ACTION_DOWN keeps the rest of the gesture coming to this listener,
                // so the action fires on ACTION_UP.
                return if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_DOWN) {
                    // Iterate over the correctly ordered list
                    for (actionClassifier in actions) {
                        if (this@ImageMagazinePageImageView.hitTest(
                                actionClassifier, event
                            )
                        ) {
                            if (event.action == MotionEvent.ACTION_UP) {
                                setActionClassifier(actionClassifier)
                            }
                            return true
                        }
                    }
                    // No action area was hit, so null is dispatched for both down and up, and
                    // false lets the event go on.
                    viewModel.onActionSelected(null)
                    false
                } else {
                    false
                }
            }
        })
        return this
    }

    private fun hitTest(actionClassifier: ActionClassifier, event: MotionEvent): Boolean {
        return viewModel.isEventInAreaScaled(
            actionClassifier,
            event,
            binding.image.width,
            binding.image.height
        )
    }

    override val areaClassifierId: String
        get() = viewModel.areaClassifierId

    override val view: View
        get() = this

    override fun loadImage(url: String?, overlayRects: Array<OverlayRect>?) {
        var diskCacheStrategy: DiskCacheStrategy = DiskCacheStrategy.AUTOMATIC
        var skipMemoryCache = false

        // With the debug overlay on, neither the disk nor the memory cache is used, so each load
        // fetches and transforms the image again.
        if (MagazineSdk.isDebugOverlayEnabled) {
            diskCacheStrategy = DiskCacheStrategy.NONE
            skipMemoryCache = true
        }

        Glide.with(context)
            .load(url)
            .diskCacheStrategy(diskCacheStrategy)
            .skipMemoryCache(skipMemoryCache)
            .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
            .listener(viewModel.glideRequestListener)
            .transform(
                OverlayTransformation(
                    *(overlayRects ?: emptyArray())
                )
            )
            .into(binding.image)
    }

    override fun setActionClassifier(actionClassifier: ActionClassifier?) {
        viewModel.onActionSelected(actionClassifier)
    }

    override fun preloadShareImage(url: String?) {
        Utils.preloadImage(context, url)
    }
}
