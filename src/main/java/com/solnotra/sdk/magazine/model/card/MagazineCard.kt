/*
 * Sealed base that holds the id, type and optional subtype of every card; magazineId is read from
 * either magazine_id or id.
 */
package com.solnotra.sdk.magazine.model.card

import com.google.gson.annotations.SerializedName

sealed class MagazineCard(
    @SerializedName(value = "magazine_id", alternate = ["id"])
    val magazineId: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("sub_type")
    val subType: String?
)
