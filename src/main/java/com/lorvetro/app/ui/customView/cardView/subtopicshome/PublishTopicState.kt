/*
 * Publishes trailing state for a topic, using whatever currentErrorState holds at call time as the
 * loading state.
 */
package com.lorvetro.app.ui.customView.cardView.subtopicshome

internal fun SubTopicsHomeCardViewModel.publishCurrentTrailingState(
    topicId: String,
) {
    publishTrailingState(
        topicId = topicId,
        loadingState = currentErrorState,
    )
}
