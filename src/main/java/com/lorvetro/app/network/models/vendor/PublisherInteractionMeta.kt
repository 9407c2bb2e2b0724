/*
 * Gson-mapped payload holding a user id and two flags: whether the publisher is followed and
 * whether to show the follow button.
 */
package com.lorvetro.app.network.models.vendor

import com.google.gson.annotations.SerializedName

data class PublisherInteractionMeta(
    @SerializedName("user_id")
    val userId: String,
    @SerializedName("is_publisher_followed")
    val isPublisherFollowed: Boolean,
    @SerializedName("show_follow_button")
    val showFollowButton: Boolean
)
