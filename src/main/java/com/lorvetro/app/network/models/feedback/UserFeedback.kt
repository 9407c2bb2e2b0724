/*
 * Describes one user feedback entry as Gson maps it from JSON, with its state given as free text
 * in status and a set of state names kept as string constants.
 */
package com.lorvetro.app.network.models.feedback

import com.google.gson.annotations.SerializedName

/**
 * Gson sets the fields from JSON keys, so the JSON key name fills typeName-style renames here too:
 * feedback_label fills feedbackLabel, the only field that can be reassigned after construction.
 */
data class UserFeedback(
    @SerializedName("id") val id: String,
    @SerializedName("feedback_text") val feedbackText: String? = null,
    @SerializedName("images") val images: List<String>? = null,
    @SerializedName("category") val category: String?,
    @SerializedName("feedback_messages") val feedbackMessages: List<FeedbackMessage>?,
    @SerializedName("created_at") val createdAt: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("feedback_label") var feedbackLabel: String?,
    @SerializedName("has_conversation") val hasConversation: Boolean? = false,
    @SerializedName("can_reply") val canReply: Boolean? = true,
) {
    /**
     * The state names are plain strings, so a status matches one only on an exact, case-sensitive
     * string comparison.
     */
    companion object {
        const val PENDING = "PENDING"
        const val IN_PROGRESS = "IN_PROGRESS"
        const val REJECTED = "REJECTED"
        const val RESOLVED = "RESOLVED"
        const val SENT_BACK = "SENT_BACK"
        const val PENDING_RESOLUTION = "PENDING_RESOLUTION"
        const val SENT_BACK_TO_RESOLUTION = "SENT_BACK_TO_RESOLUTION"
        const val REOPENED = "REOPENED"
        const val INVALID = "INVALID"
    }
}
