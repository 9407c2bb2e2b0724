/*
 * Emits a topic id paired with its cards on trailingEvents, suspending until the emit returns.
 */
package com.lorvetro.app.ui.customView.cardView.subtopicshome

import com.lorvetro.app.models.cards.AdditionalHeaderItem

internal suspend fun SubTopicsHomeCardViewModel.emitTopicCards(
    topicId: String,
    cards: List<AdditionalHeaderItem>,
) {
    trailingEvents.emit(topicId to cards)
}
