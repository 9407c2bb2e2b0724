/*
 * Callbacks through which the toolbar view model hands item lists, adapter readiness and topic
 * selection to the view.
 */
package com.lorvetro.app.ui.customView.feedToolbar

import com.lorvetro.app.models.feed_toolbar.FeedToolbarData

interface FeedToolbarViewNavigator {
    fun setToolbarItems(items: List<FeedToolbarData>)

    fun onAdapterReady()
    fun onTopicExists(query: String)

    fun setItemSelected(data: FeedToolbarData, isFromCenterPressed: Boolean)
    fun onTopicSelected(title: String?)
}
