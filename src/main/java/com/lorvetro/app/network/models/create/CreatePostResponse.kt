/*
 * Holds the reply to a post creation; either key may be absent, leaving null.
 */
package com.lorvetro.app.network.models.create

import com.google.gson.annotations.SerializedName

data class CreatePostResponse(
    @SerializedName("created")
    val created: String?,
    @SerializedName("error")
    val error: Boolean?,
)
