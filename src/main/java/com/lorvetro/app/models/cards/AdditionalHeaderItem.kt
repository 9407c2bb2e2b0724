/*
 * Maps a Gson-parsed header topic entry onto a new HeaderTopic record that has its flag set to
 * true, copying each field across and filling in a title.
 */
package com.lorvetro.app.models.cards

import com.google.gson.annotations.SerializedName
import com.lorvetro.app.database.dao.HeaderTopic

data class AdditionalHeaderItem(
    @SerializedName("id")
    val topicId: String? = null,
    @SerializedName("label")
    val label: String? = null,
    @SerializedName("tag")
    val tag: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("sub_type")
    val subType: String? = null,
    @SerializedName("priority")
    val priority: Int? = null,
    val isHidden: Boolean = false,
    val isRemovable: Boolean = false
) {
    fun toHeaderTopic(): HeaderTopic? {
        // Returns null when the id is null or blank, so no HeaderTopic is built without a
        // relationKey.
        val nonNullId = topicId?.takeIf { it.isNotBlank() } ?: return null
        // The title falls back to the id when tag is null or blank; label goes into code, not
        // title.
        val topicLabel = tag?.takeIf { it.isNotBlank() } ?: nonNullId
        return HeaderTopic().apply {
            relationKey = nonNullId
            title = topicLabel
            code = label
            category = type
            author = subType
            sortOrder = priority
            setFlagged(true)
        }
    }
}
