/*
 * Card data for a discussions cover; both constructors leave the discussion content null.
 */
package com.lorvetro.app.models

import com.lorvetro.app.database.dao.Metadata
import com.lorvetro.app.models.cards.CardData
import com.lorvetro.app.network.models.discussion.DiscussionCover

data class DiscussionsCoverCardData(
    val cardId: String,
    var discussions: DiscussionCover? = null,
    var isRead: Boolean? = false,
) : CardData() {
    /**
     * The metadata title becomes the card id.
     */
    constructor(md: Metadata) : this(cardId = md.title, isRead = false)
}
