/*
 * Gson-mapped card model holding a hash id, rank, type and version, which can also be built from a
 * Metadata row.
 */
package com.lorvetro.app.models

import com.google.gson.annotations.SerializedName
import com.lorvetro.app.database.dao.Metadata
import com.lorvetro.app.models.cards.CardData

data class MultiVideoCardData(
    @SerializedName("hashId")
    var hashId: String?,

    @SerializedName("rank")
    var rank: Int,

    @SerializedName("type")
    var type: String?,

    @SerializedName("version")
    var version: Int
) : CardData() {
    /**
     * Fills fields by position, so title becomes hashId and coverUrl becomes type; score and level
     * are converted with toInt().
     */
    constructor(md: Metadata) : this(md.title, md.score.toInt(), md.coverUrl, md.level.toInt())
}
