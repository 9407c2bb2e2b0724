/*
 * Gson-mapped category list; @Parcelize generates the Parcelable code, which needs FeedbackType to
 * be Parcelable too.
 */
package com.lorvetro.app.network.models.feedback

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class FeedbackCategories(
    @SerializedName("categories")
    val categories: List<FeedbackType>
) : Parcelable
