/*
 * Gson request body for sending feedback, holding category name and id, a hash id, the feedback
 * text and a list of image strings.
 */
package com.lorvetro.app.network.models.feedback

import com.google.gson.annotations.SerializedName

data class CreateFeedbackRequest(
    @SerializedName("category") val category: String?,
    @SerializedName("category_id") val categoryId: String?,
    @SerializedName("hash_id") val hashId: String?,
    @SerializedName("feedback_text") val feedbackText: String?,
    @SerializedName("images") val images: List<String>?
)
