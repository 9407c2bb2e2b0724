/*
 * Holds one click action read from JSON config by Gson: a type string plus an optional entity id,
 * URL, message and enabled flag.
 */
package com.lorvetro.app.network.models.config

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so callers must handle a missing type or entity value.
 */
data class ClickAction(
    @SerializedName("type")
    val actionType: String?,
    @SerializedName("entity_id")
    val entityId: String? = null,
    @SerializedName("entity_url")
    val entityUrl: String? = null,
    @SerializedName("entity_message")
    val entityMessage: String? = null,
    @SerializedName("entity_enabled")
    val entityEnabled: Boolean? = null
){
    /**
     * Known string values for actionType, as they appear in the JSON "type" key.
     */
    companion object {
        const val OPEN_CATEGORY="CATEGORY"
        const val OPEN_HEADER_TOPIC="HEADER_TOPIC"
        const val OPEN_CUSTOM_CARD="CUSTOM_CARD"
        const val OPEN_DECK="DECK"
        const val SWIPE_UP="SWIPE_UP"
        const val OPEN_WHATSAPP="WHATSAPP_CHAT"
        const val NATIVE_FEEDBACK="NATIVE_FEEDBACK"
        const val OPEN_LOGIN_CARD="LOGIN_CARD"
        const val OPEN_PAYMENT="PAYMENT"
        const val OPEN_SUBSCRIPTION_CARD="SUBSCRIPTION_CARD"
        const val OPEN_NOTIFICATION_PERMISSION_CARD_V2="NOTIFICATION_PERMISSION_CARD_V2"

    }
}
