/*
 * Gson-mapped redirect target with optional card, entity and sub ids; each defaults to null, so
 * callers pass only what they have.
 */
package com.lorvetro.app.network.models.notification

import com.google.gson.annotations.SerializedName

data class RedirectInfo(
    @SerializedName("card_id") val cardId: String? = null,
    @SerializedName("entity_id") val entityId: String? = null,
    @SerializedName("sub_id") val entitySubId: String? = null
)
