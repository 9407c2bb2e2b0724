/*
 * Completable observer that, whether the work completes or fails, clears the view model's loading
 * flag, fetches the feed for the stored tag, tenant and region, and posts a news-loaded event. All
 * four properties must be set first, since each is dereferenced with !!.
 */
package com.lorvetro.app.ui.fragments

import com.lorvetro.app.events.NewsAnalytics
import com.lorvetro.app.models.NewsTag
import com.lorvetro.core.Region
import com.lorvetro.core.Tenant
import io.reactivex.observers.DisposableCompletableObserver

class ManualRefreshTagObserver : DisposableCompletableObserver() {
    var viewModel: ContentFragmentViewModel? = null
    var tag: NewsTag? = null
    var tenant: Tenant? = null
    var region: Region? = null

    fun finishWithTag() {
        viewModel!!.loading = false
        viewModel!!.fetchFeedForTag(tag!!, tenant!!, region!!)
        viewModel!!.rxBus
            .post(NewsAnalytics.NewsLoadedAnalytics())
    }

    override fun onComplete() {
        finishWithTag()
    }

    override fun onError(e: Throwable) {
        finishWithTag()
    }
}
