package com.lorvetro.app.models.cards

import com.lorvetro.app.database.dao.Metadata

/**
 * The sponsored rate-us card of the feed, built from its metadata row like FeedRateCard.
 */
data class SponsoredRateCard(
    val id: String,
    var isRead: Boolean = false
) : CardData() {

    /**
     * hashId becomes the id and isRead starts false; userNote and barcode map as in CardData.
     */
    constructor(md: Metadata) : this(md.title) {
        this.actions = md.userNote
        this.bottomBarProgress = md.barcode
    }
}
