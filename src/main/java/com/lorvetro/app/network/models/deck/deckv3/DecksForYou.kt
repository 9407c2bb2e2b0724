/*
 * Gson fills this model from a JSON object that holds a list of decks with its rank, title and
 * type.
 */
package com.lorvetro.app.network.models.deck.deckv3

import com.google.gson.annotations.SerializedName
import com.lorvetro.app.network.models.notification.NotificationToastInfo

/**
 * Every field is nullable, and only decks is a var, so the list can be replaced after parsing; the
 * toast settings come from the notification_control key.
 */
data class DecksForYou(

    @SerializedName("decks")
    var decks: List<Deck>?,

    @SerializedName("rank")
    val rank: Int?,

    @SerializedName("title")
    val title: String?,

    @SerializedName("type")
    val type: String?,

    @SerializedName("notification_control")
    val notificationToastInfo: NotificationToastInfo?
)
