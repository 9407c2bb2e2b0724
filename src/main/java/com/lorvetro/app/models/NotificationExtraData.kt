/*
 * Notification payload that Gson reads from snake_case keys such as card_id, made Parcelable by
 * the Parcelize plugin so it can be placed in Android bundles.
 */
package com.lorvetro.app.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every field defaults to null, so any key may be missing from the JSON; only uri is read-only
 * after construction.
 */
@Parcelize
data class NotificationExtraData(@SerializedName("uri") val uri: String? = null,
                                 @SerializedName("card_id")
                                 var cardId: String? = null,
                                 @SerializedName("entity_id")
                                 var entityId: String? = null,
                                 @SerializedName("entity_sub_id")
                                 var entitySubId: String? = null,
                                 @SerializedName("topic_id")
                                 var topicId: String? = null,
                                 @SerializedName("source")
                                 var source: String? = null
) : Parcelable
