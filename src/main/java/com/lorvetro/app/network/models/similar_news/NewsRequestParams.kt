/*
 * Gson-mapped paging for one similar-news query: an item limit sent as max_limit and an optional
 * offset.
 */
package com.lorvetro.app.network.models.similar_news

import com.google.gson.annotations.SerializedName

data class NewsRequestParams(
        @SerializedName("max_limit")
        val maxLimit: Int,
        @SerializedName("offset")
        val offset: String?
)
