/*
 * Describes one page of discussions decoded from JSON with Gson: a list of DiscussionData entries
 * alongside paging counts and a heading title and subtitle.
 */
package com.lorvetro.app.network.models.discussion

import com.google.gson.annotations.SerializedName

data class DiscussionCover(
    @SerializedName("data")
    val data: List<DiscussionData>,
    @SerializedName("page_size")
    val pageSize: Int,
    @SerializedName("requested_page")
    val requestedPage: Int,
    @SerializedName("total_page")
    val totalPage: Int,
    @SerializedName("total_size")
    val totalSize: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("subtitle")
    val subtitle: String
)
