/*
 * Holds process-wide magazine display settings and the Gson setup for polymorphic models.
 * initialize must run first: it stores the DisplayData that every property getter reads, and it
 * sets up MagazinePreferences with the context. registerTypeAdapters adds three runtime type
 * adapter factories to a caller's GsonBuilder. Each factory picks a concrete subclass of
 * MagazineCard, RenderData or AreaClassifier from a "type" field in the JSON.
 */
package com.solnotra.sdk.magazine

import android.content.Context
import com.google.gson.GsonBuilder
import com.solnotra.sdk.magazine.data.local.MagazinePreferences
import com.solnotra.sdk.magazine.model.AreaClassifier
import com.solnotra.sdk.magazine.model.DisplayData
import com.solnotra.sdk.magazine.model.GalleryAreaClassifier
import com.solnotra.sdk.magazine.model.ImageAreaClassifier
import com.solnotra.sdk.magazine.model.TextAreaClassifier
import com.solnotra.sdk.magazine.model.VideoAreaClassifier
import com.solnotra.sdk.magazine.model.card.FullPageImageMagazineCard
import com.solnotra.sdk.magazine.model.card.GalleryMagazineCard
import com.solnotra.sdk.magazine.model.card.ImageMagazineCard
import com.solnotra.sdk.magazine.model.card.MagazineCard
import com.solnotra.sdk.magazine.model.card.VideoMagazineCard
import com.solnotra.sdk.magazine.model.renderdata.GalleryMagazineRenderData
import com.solnotra.sdk.magazine.model.renderdata.ImageMagazineRenderData
import com.solnotra.sdk.magazine.model.renderdata.RenderData
import com.solnotra.sdk.magazine.model.renderdata.VideoMagazineRenderData
import com.solnotra.sdk.magazine.utils.RuntimeTypeAdapterFactory

object MagazineSdk {

    /**
     * Because this is lateinit, reading any getter below before initialize throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var displayData: DisplayData

    /**
     * Calling this again replaces the stored DisplayData, and since the getters read it live,
     * later reads see the new values.
     */
    @JvmStatic
    fun initialize(context: Context, displayData: DisplayData) {
        this.displayData = displayData

        MagazinePreferences.init(context)

    }

    @JvmStatic
    val displayPrimary: Int
        get() = displayData.height

    /**
     * Returns DisplayData.width.
     */
    @JvmStatic
    val displaySecondary: Int
        get() = displayData.width

    /**
     * Returns DisplayData.themeColor.
     */
    @JvmStatic
    val displayTertiary: Int
        get() = displayData.themeColor

    @JvmStatic
    val isDebugOverlayEnabled: Boolean
        get() = displayData.isDebugOverlayEnabled

    @JvmStatic
    val isNightModeOn: Boolean
        get() = displayData.isNightModeOn

    /**
     * Returns the same builder, so calls can be chained. Each factory has its own label table. For
     * example, an object labelled "video" becomes VideoMagazineCard when read as MagazineCard, but
     * VideoAreaClassifier when read as AreaClassifier.
     */
    @JvmStatic
    fun registerTypeAdapters(gsonBuilder: GsonBuilder): GsonBuilder = gsonBuilder
        .registerTypeAdapterFactory(
            RuntimeTypeAdapterFactory.of(
                MagazineCard::class.java,
                "type",
                true
            )
                .registerSubtype(ImageMagazineCard::class.java, "slider")
                .registerSubtype(FullPageImageMagazineCard::class.java, "full_page")
                .registerSubtype(VideoMagazineCard::class.java, "video")
                .registerSubtype(GalleryMagazineCard::class.java, "custom_options_video_story_card")
        )
        .registerTypeAdapterFactory(
            RuntimeTypeAdapterFactory.of(
                RenderData::class.java,
                "type",
                true
            )
                .registerSubtype(ImageMagazineRenderData::class.java, "image_magazine")
                .registerSubtype(VideoMagazineRenderData::class.java, "video_magazine")
                .registerSubtype(GalleryMagazineRenderData::class.java, "gallery_magazine")
        )
        .registerTypeAdapterFactory(
            RuntimeTypeAdapterFactory.of(
                AreaClassifier::class.java,
                "type",
                true
            )
                .registerSubtype(
                    ImageAreaClassifier::class.java,
                    "image"
                )
                .registerSubtype(
                    VideoAreaClassifier::class.java,
                    "video"
                )
                .registerSubtype(
                    GalleryAreaClassifier::class.java,
                    "gallery"
                )
                .registerSubtype(
                    TextAreaClassifier::class.java,
                    "text"
                )
        )

}
