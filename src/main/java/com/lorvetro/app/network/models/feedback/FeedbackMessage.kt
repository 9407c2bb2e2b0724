/*
 * One feedback message as read from JSON; every field is nullable and defaults to null.
 */
package com.lorvetro.app.network.models.feedback

import com.google.gson.annotations.SerializedName

/**
 * All-default parameters give a no-arg constructor, so Gson keeps these null defaults for absent
 * keys.
 */
data class FeedbackMessage(
    @SerializedName("id")
    val id: String? = null,

    @SerializedName("message")
    val messageText: String? = null,

    @SerializedName("created_at")
    val createdAt: String? = null,

    @SerializedName("image_urls")
    val images: List<String>? = null,

    @SerializedName("is_Read")
    val isRead: Boolean? = null,

    @SerializedName("sender_type")
    val senderType: String? = null,
) {
    companion object {
        const val SENDER_TYPE_USER = "USER"
        const val SENDER_TYPE_SYSTEM = "SYSTEM"
        const val SENDER_TYPE_AGENT = "AGENT"
    }
}
