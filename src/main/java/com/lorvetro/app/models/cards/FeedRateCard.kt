/*
 * Rating card payload; built from Metadata, title becomes id, userNote actions and barcode
 * bottomBarProgress.
 */
package com.lorvetro.app.models.cards

import com.lorvetro.app.database.dao.Metadata

data class FeedRateCard(
    val id: String,
    var isRead: Boolean = false
) : CardData() {

    constructor(md: Metadata) : this(md.title) {
        this.actions = md.userNote
        this.bottomBarProgress = md.barcode
    }
}
