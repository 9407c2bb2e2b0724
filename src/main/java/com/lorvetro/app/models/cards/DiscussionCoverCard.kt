/*
 * Wraps a discussions cover payload as a DISCUSSIONS_CARD card.
 */
package com.lorvetro.app.models.cards

import com.lorvetro.app.models.DiscussionsCoverCardData
import com.lorvetro.app.network.models.discussion.DiscussionCover
import com.lorvetro.app.network.models.discussion.DiscussionData

class DiscussionCoverCard(model: DiscussionsCoverCardData) :
    Card<DiscussionsCoverCardData>(Type.DISCUSSIONS_CARD, model) {

    /**
     * Gives an empty list when the model, its cover or the cover's data is null.
     */
    val discussions: List<DiscussionData>
        get() = model?.discussions?.data ?: emptyList()

    /**
     * The whole cover object, or null when either the model or its cover is null.
     */
    val cardData: DiscussionCover?
        get() = model?.discussions
}
