/*
 * Carries display settings for image magazine cards, which Gson deserializes from snake_case JSON
 * keys. Every property is nullable and read-only to callers, so null means the key was absent or
 * null, and the consumer must pick its own default.
 */
package com.solnotra.sdk.magazine.model.renderdata

import com.google.gson.annotations.SerializedName
import com.solnotra.sdk.magazine.model.Entity

class ImageMagazineRenderData : RenderData() {
    @SerializedName("entities")
    var entities: List<Entity>? = null
        private set

    @SerializedName("show_paginator")
    var showPaginator: Boolean? = null
        private set

    @SerializedName("paginator_size")
    var paginatorSize: Int? = null
        private set

    @SerializedName("paginator_bottom_distance")
    var paginatorBottomDistance: Int? = null
        private set

    @SerializedName("paginator_selected")
    var paginatorSelected: String? = null
        private set

    @SerializedName("paginator_unselected")
    var paginatorUnselected: String? = null
        private set

    /**
     * The paginator kind is kept as a raw integer; no mapping to named kinds happens here.
     */
    @SerializedName("paginator_type")
    var paginatorType: Int? = null
        private set

    /**
     * The Kotlin name differs from the JSON key paginator_x, so callers read it as paginationX.
     */
    @SerializedName("paginator_x")
    var paginationX: Float? = null
        private set

    @SerializedName("page_height")
    var pageHeight: Int? = null
        private set

    @SerializedName("page_width")
    var pageWidth: Int? = null
        private set

    /**
     * Gson fills this from a JSON array of strings, and a missing key leaves it null rather than
     * empty, so callers must check for null before iterating.
     */
    @SerializedName("share_image_urls")
    var shareImageUrls: List<String>? = null
        private set

    @SerializedName("show_dots_on_first_card")
    var showDotsOnFirstCard: Boolean? = null
        private set

    @SerializedName("background_image")
    var backgroundImage: String? = null
        private set

    @SerializedName("page_bottom_distance")
    var pageBottomDistance: Int? = null
        private set

    @SerializedName("background_display_type")
    var backgroundDisplayType: String? = null
        private set
}
