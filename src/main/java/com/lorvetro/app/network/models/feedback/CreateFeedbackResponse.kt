/*
 * Gson-mapped reply to creating feedback: an optional record holding its id and messages, with
 * every field nullable.
 */
package com.lorvetro.app.network.models.feedback

import com.google.gson.annotations.SerializedName

data class CreateFeedbackResponse(
    @SerializedName("feedback")
    val feedback: FeedbackInfo?,
) {
    /**
     * Nested type, separate from the package's top-level FeedbackInfo.
     */
    data class FeedbackInfo(
        @SerializedName("id")
        val feedbackId: String?,
        @SerializedName("feedback_messages")
        val feedbackMessages: List<FeedbackMessageResponse>?,
    )

    data class FeedbackMessageResponse(
        @SerializedName("id")
        val id: String?,
        @SerializedName("meesage")
        val message: String?,
    )
}
