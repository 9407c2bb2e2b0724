/*
 * Stores the highlight flag and resets all three header lists to empty defaults, leaving the
 * selection untouched.
 */
package com.lorvetro.app.ui.customView.cardView.subtopicshome

internal fun SubTopicsHomeCardViewModel.setHeaderDefaults(headerEnabled: Boolean) {
    highlightFlagState.value = headerEnabled
    headerListsState.value = SubTopicsHeaderLists()
}
