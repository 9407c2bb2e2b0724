/*
 * Carries an optional title and subtitle read from the news_empty_title and news_empty_subtitle
 * JSON keys.
 */
package com.lorvetro.app.network.models.profile

import com.google.gson.annotations.SerializedName

data class ProfileNewsEmpty(
    @SerializedName("news_empty_title") val newsEmptyTitle: String?,
    @SerializedName("news_empty_subtitle") val newsEmptySubtitle: String?
)
