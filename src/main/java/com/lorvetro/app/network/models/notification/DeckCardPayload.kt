/*
 * Carries a deck card's ids, image locations, version and news titles from JSON, and is Parcelable
 * so it can be passed in Android bundles.
 */
package com.lorvetro.app.network.models.notification

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class DeckCardPayload(
    @SerializedName("deck_id") var deckId: String?,
    @SerializedName("deck_cover_id") var coverHashId: String?,
    @SerializedName("image_url") var imageUrl: String?,
    @SerializedName("cdn_url") var cdnUrl: String?,
    @SerializedName("version") var version: Int?,
    @SerializedName("news_titles") var newsTitles: List<String>?
) : Parcelable {

    companion object {
        @JvmStatic
        fun isNull(payload: DeckCardPayload?): Boolean {
            // A null payload, or one whose coverHashId is null or empty, counts as null; the other
            // fields are not checked.
            return payload?.coverHashId.isNullOrEmpty()
        }
    }
}
