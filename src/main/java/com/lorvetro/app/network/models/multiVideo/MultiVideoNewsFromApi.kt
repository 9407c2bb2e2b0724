/*
 * Gson model for one entry in the multi-video news list, wrapping a NewsFromApi together with its
 * type, rank, actions and bottom-bar progress.
 */
package com.lorvetro.app.network.models.multiVideo

import com.google.gson.annotations.SerializedName
import com.lorvetro.app.network.models.news.Action
import com.lorvetro.app.network.models.news.BottomBarProgress
import com.lorvetro.app.network.models.news.NewsFromApi

/**
 * Because all fields are nullable, an entry that lacks any of these keys still deserializes.
 */
data class MultiVideoNewsFromApi(
    @SerializedName("type") val type: String?,
    @SerializedName("rank") val rank: Int?,
    @SerializedName("actions") val actions: Action?,
    @SerializedName("bottom_bar_progress") val bottomBarProgress: BottomBarProgress?,
    @SerializedName("news") val news: NewsFromApi?,
)
