/*
 * Holds one feedback type as Gson reads it from JSON, with every field nullable; @Parcelize makes
 * it Parcelable.
 */
package com.lorvetro.app.network.models.feedback

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class FeedbackType(
    @SerializedName("id") val id: String?,
    @SerializedName("name") val typeName: String?,
    @SerializedName("is_default") val isDefault: Boolean?,
) : Parcelable
