/*
 * Gson fills this model with how a deck is shown: completed, trending and new flags, read and
 * unread news counts, a start position and total, a card style and a sort method.
 */
package com.lorvetro.app.network.models.deck.deckv3

import com.google.gson.annotations.SerializedName

/**
 * Only isCompleted, readNews and unReadNews are vars, so they can change after parsing;
 * exploreCardStyle and sortMethod are the only non-null fields.
 */
data class DisplayConfig(
    @SerializedName("is_completed")
    var isCompleted: Boolean?,
    @SerializedName("is_trending")
    val isTrending:Boolean?,
    @SerializedName("is_new")
    val isNew:Boolean?,
    @SerializedName("read_news")
    var readNews: Int?,
    @SerializedName("un_read_news")
    var unReadNews: Int?,
    @SerializedName("start_position")
    val startPosition: Int?,
    @SerializedName("total_news")
    val totalNews: Int?,
    @SerializedName("explore_card_style")
    val exploreCardStyle: String,
    @SerializedName("sort_method")
    val sortMethod: String
)
