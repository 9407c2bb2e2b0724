/*
 * Describes a publishing state as three nullable JSON strings, with constants for the approved,
 * admin-deleted and under-review type values.
 */
package com.lorvetro.app.network.models.news

import com.google.gson.annotations.SerializedName

data class PublishingStatus(
    @SerializedName("type") val type: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("reason") val reason: String?
) {
    companion object {
        const val TYPE_APPROVED = "PUBLISH"
        const val TYPE_NOT_APPROVED = "ADMIN_DELETED"
        const val TYPE_UNDER_REVIEW = "UNPUBLISHED"
    }
}
