/*
 * Gson parses one page of a list result into this, with the paging counts beside the items of
 * element type T.
 */
package com.lorvetro.app.network.models.pagination

import com.google.gson.annotations.SerializedName

data class PaginatedResponse<T>(
    @SerializedName("total_size")
    val totalSize: Int,

    @SerializedName("total_page")
    val totalPage: Int,

    @SerializedName("page_size")
    val pageSize: Int,

    @SerializedName("requested_page")
    val requestedPage: Int,

    @SerializedName("data")
    val data: List<T>?
)
