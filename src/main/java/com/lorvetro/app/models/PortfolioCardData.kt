/*
 * A Gson-mapped card with a hash id, rank, type and version, which can also be built from a
 * database Metadata row.
 */
package com.lorvetro.app.models

import com.google.gson.annotations.SerializedName
import com.lorvetro.app.database.dao.Metadata
import com.lorvetro.app.models.cards.CardData

data class PortfolioCardData(
    @SerializedName("hashId")
    var hashId: String?,

    @SerializedName("rank")
    var rank: Int,

    @SerializedName("type")
    var type: String?,

    @SerializedName("version")
    var version: Int) : CardData() {

    /**
     * Maps title to hashId and coverUrl to type, and converts score and level with toInt() for
     * rank and version.
     */
    constructor(md: Metadata) : this(md.title, md.score.toInt(),
        md.coverUrl, md.level.toInt())

}
