/*
 * Groups the visible, hidden and complete ordered header lists, each empty by default.
 */
package com.lorvetro.app.ui.customView.cardView.subtopicshome

import com.lorvetro.app.models.cards.AdditionalHeaderItem

data class SubTopicsHeaderLists(
    val visible: List<AdditionalHeaderItem> = emptyList(),
    val hidden: List<AdditionalHeaderItem> = emptyList(),
    val allInOrder: List<AdditionalHeaderItem> = emptyList(),
) {
    /**
     * Recomputed on every read, keeping allInOrder's order and only items whose isRemovable is
     * true.
     */
    val removableItems: List<AdditionalHeaderItem>
        get() = allInOrder.filter { it.isRemovable }
}
