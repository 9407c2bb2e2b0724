/*
 * Holds the state for one image area and decides what a selected action does. init sorts the
 * actions highest layer first, preloads share images and asks the navigator to load the image,
 * preferring a locally picked file. Once the Glide listener records a size, hit tests go through
 * TransformationUtils instead of plain view fractions. Share and upload-image actions are handled
 * here, and all others go to the base view model.
 */
package com.solnotra.sdk.magazine.ui.imagemagazine.magazinepage

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.MotionEvent
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.solnotra.sdk.magazine.base.BaseViewGroupViewModel
import com.solnotra.sdk.magazine.callback.OnImageSelectedListener
import com.solnotra.sdk.magazine.customview.CustomImageView
import com.solnotra.sdk.magazine.model.ActionClassifier
import com.solnotra.sdk.magazine.model.ImageAreaClassifier
import com.solnotra.sdk.magazine.model.Share
import com.solnotra.sdk.magazine.model.UploadImage
import com.solnotra.sdk.magazine.model.card.ImageMagazineCard
import com.solnotra.sdk.magazine.model.card.MagazineCard
import com.solnotra.sdk.magazine.utils.TransformationUtils
import com.solnotra.sdk.magazine.utils.Utils

class ImageMagazinePageImageViewModel(context: Context, navigator: ImageMagazinePageImageViewNavigator) :
    BaseViewGroupViewModel<ImageMagazinePageImageViewNavigator>(context, navigator) {
    private var imageLoaded = false
    private var imageWidth = 0
    private var imageHeight = 0
    lateinit var data: ImageAreaClassifier
    lateinit var actionClassifiers: List<ActionClassifier>
    lateinit var card: ImageMagazineCard
    var position: Int = 0

    val areaClassifierId: String
        get() {
            return data.id
        }

    var imageUrl: String = ""

    /**
     * Created once on first use. Both callbacks return false, leaving Glide to set the result into
     * the target as usual.
     */
    val glideRequestListener: RequestListener<Drawable> by lazy {
        object : RequestListener<Drawable> {
            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean,
            ): Boolean {
                onImageSizeKnown(resource.intrinsicWidth, resource.intrinsicHeight)
                return false
            }

            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean,
            ): Boolean {
                // Assume a default image size when loading fails
                onImageSizeKnown(1080, 2345)
                return false
            }
        }
    }

    private fun loadCurrentImage() {
        // A path set by the image picker wins over the area's URL. The overlay rects come from the
        // sorted action list, so a reload keeps them.
        val url = data.localImagePath ?: data.imageUrl
        navigator.loadImage(url, Utils.createOverlayRects(actionClassifiers))
    }

    // Preloads the share images
    private fun preloadShareImages() {
        for (actionClassifier: ActionClassifier in actionClassifiers) {
            if (actionClassifier.getActionType() == Share && !actionClassifier.shareImageUrl.isNullOrEmpty()) {
                navigator.preloadShareImage(actionClassifier.shareImageUrl)
            }
        }
    }

    private fun onImageSizeKnown(width: Int, height: Int) {
        // The page callback hears the size only when the area's width and height both equal 1f.
        // The size is stored in every case, and isEventInAreaScaled then uses the image-aware
        // check.
        if (data.width == 1f && data.height == 1f) {
            callback?.onPageScrolled(width, height)
        }
        imageLoaded = true
        imageWidth = width
        imageHeight = height
    }

    /**
     * Must run after data is set. A null action list becomes empty, so later loops and hit tests
     * find no areas.
     */
    fun init() {
        // Highest layer first
        actionClassifiers = (data.actionClassifier ?: emptyList()).sortedByDescending { it.layer }

        preloadShareImages()
        loadCurrentImage()
    }

    private fun requestImagePicker(actionClassifier: ActionClassifier?) {
        // The picked URI becomes localImagePath and the image reloads, so the new picture replaces
        // the old one with the same overlays.
        clickListener?.onImagePickerRequested(card, object : OnImageSelectedListener {
            override fun onImageSelected(imageUri: Uri) {
                data.localImagePath = imageUri.toString()
                loadCurrentImage()
            }
        })
    }

    fun onActionSelected(actionClassifier: ActionClassifier?) {
        // actionClassifier is null when a touch hit no area. It goes on with this area's id to
        // dispatchActionIfMatch in the base view model.
        dispatchActionIfMatch(
            card,
            position,
            actionClassifier,
            areaClassifierId
        )
    }


    override fun isEventInAreaScaled(
        actionClassifier: ActionClassifier,
        event: MotionEvent,
        viewWidth: Int,
        viewHeight: Int,
    ): Boolean {
        val eventX = event.x
        val eventY = event.y

        val leftX = actionClassifier.leftX
        val rightX = actionClassifier.rightX
        val topY = actionClassifier.topY
        val bottomY = actionClassifier.bottomY

        if (imageLoaded) {
            return TransformationUtils.containsPoint(
                eventX,
                eventY,
                actionClassifier,
                imageWidth,
                imageHeight,
                viewWidth,
                viewHeight,
                CustomImageView.parseDisplayType(
                    data.displayType
                ),
                0.5f
            )
        } else {
            // Image size not known yet: compare in normalized view coordinates
            val normalizedEventX = eventX / viewWidth
            val normalizedEventY = eventY / viewHeight

            // For example, a 1000 by 2000 view touched at (250, 500) gives (0.25, 0.25). That is a
            // hit for an area spanning 0.2 to 0.5 across and 0.1 to 0.3 down, because the bounds
            // are inclusive. A zero view size gives infinity or NaN, so nothing matches.
            return leftX <= normalizedEventX && normalizedEventX <= rightX && topY <= normalizedEventY && normalizedEventY <= bottomY
        }
    }

    override fun dispatchAction(
        card: MagazineCard,
        position: Int,
        actionClassifier: ActionClassifier?,
    ) {
        // A null action gives a null type, which skips both branches and reaches the base
        // dispatch.
        val actionType =
            if (actionClassifier == null) null else actionClassifier.getActionType()
        if (actionType == Share) {
            // actionClassifier is non-null here, because the type is Share only when an action was
            // given. The share URLs come from this view model's card, not from the card parameter.
            share(
                card,
                position,
                actionClassifier!!,
                this.card.renderData.shareImageUrls
            )
            return
        }

        if (actionType == UploadImage) {
            requestImagePicker(actionClassifier)
            return
        }
        super.dispatchAction(card, position, actionClassifier)
    }
}
