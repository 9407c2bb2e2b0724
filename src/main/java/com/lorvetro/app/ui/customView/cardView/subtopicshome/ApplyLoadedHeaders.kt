/*
 * Applies a newly loaded header configuration to the view model. It stores the highlight flag and
 * clears cached state for topics entering or leaving the visible list. It then picks a selection,
 * replaces the header lists and publishes the chosen topic before applying the pending selection
 * and dismissing the subheader.
 */
package com.lorvetro.app.ui.customView.cardView.subtopicshome

import com.lorvetro.app.models.cards.AdditionalHeaderItem

internal fun SubTopicsHomeCardViewModel.applyLoadedHeaders(
    headerEnabled: Boolean,
    visibleHeaders: List<AdditionalHeaderItem>,
    hiddenHeaders: List<AdditionalHeaderItem>,
    eligibleHeaders: List<AdditionalHeaderItem>,
) {
    highlightFlagState.value = headerEnabled
    // Ids are compared as sets with null or blank ids dropped, so reordering alone clears nothing;
    // previous {a,b} and next {b,c} clear a and c.
    val previousVisibleIds = headerListsState.value.visible
        .mapNotNull { it.topicId?.takeIf(String::isNotBlank) }
        .toSet()
    val nextVisibleIds = visibleHeaders
        .mapNotNull { it.topicId?.takeIf(String::isNotBlank) }
        .toSet()

    // Topics that were added or dropped from the visible header lose their cached state.
    (nextVisibleIds - previousVisibleIds).forEach(::removeTopicState)
    (previousVisibleIds - nextVisibleIds).forEach(::removeTopicState)

    val currentSelection = selectedTopicState.value
    val pendingRemovalTopicId = pendingRemovalTopicId
    // Fallback order: a pending removal id that is still visible, then the current selection, then
    // the first visible header; null only if visibleHeaders is empty.
    val targetSelection = pendingRemovalTopicId?.let { pendingId -> visibleHeaders.firstOrNull { it.topicId == pendingId } }
        ?: visibleHeaders.firstOrNull { it.topicId == currentSelection }
        ?: visibleHeaders.firstOrNull()

    // The pending id is used once and then dropped, so the next load falls back to the current
    // selection.
    if (pendingRemovalTopicId != null) {
        this.pendingRemovalTopicId = null
    }

    headerListsState.value = SubTopicsHeaderLists(
        visible = visibleHeaders,
        hidden = hiddenHeaders,
        allInOrder = eligibleHeaders,
    )
    pendingHeader = targetSelection
    selectedTopicState.value = targetSelection?.topicId
    targetSelection?.topicId?.takeIf(String::isNotBlank)?.let { topicId ->
        publishTopicState(topicId)
    }
    applyPendingSelection()
    dismissSubheader()
}
