/*
 * Gson-mapped feedback record with nullable date, images, resolved flag and label; only the label
 * is a var.
 */
package com.lorvetro.app.network.models.feedback

import com.google.gson.annotations.SerializedName

/**
 * Gson can leave the non-null fields null when their keys are missing.
 */
data class FeedbackInfo(

    @SerializedName("id")
    val id: String,

    @SerializedName("category")
    val category: String,

    @SerializedName("feedback_text")
    val feedbackText: String,

    @SerializedName("created_at")
    val createdAt: String?,


    @SerializedName("images")
    val images: List<String>?,

    @SerializedName("is_resolved")
    val isResolved: Boolean?,

    @SerializedName("feedback_label")
    var feedbackLabel: String?,
)
