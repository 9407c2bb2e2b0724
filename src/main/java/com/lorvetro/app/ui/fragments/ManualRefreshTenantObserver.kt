/*
 * Completable observer that treats completion and error the same way: it clears the view model's
 * loading flag, switches to the resolved MY_FEED feed with no previous feed id, and posts a
 * news-loaded event. viewModel, tenant and region must be set before it ends, or the !!
 * dereferences throw.
 */
package com.lorvetro.app.ui.fragments

import com.lorvetro.app.events.NewsAnalytics
import com.lorvetro.app.models.NewsTag
import com.lorvetro.core.Region
import com.lorvetro.core.Tenant
import io.reactivex.observers.DisposableCompletableObserver

class ManualRefreshTenantObserver : DisposableCompletableObserver() {
    var viewModel: ContentFragmentViewModel? = null
    var tenant: Tenant? = null
    var region: Region? = null

    fun finishFromRemote() {
        viewModel!!.loading = false
        viewModel!!.switchAndFetchFeed(
            NewsTag.MY_FEED,
            tenant!!,
            region!!,
            null
        )
        viewModel!!.rxBus
            .post(NewsAnalytics.NewsLoadedAnalytics())
    }

    override fun onComplete() {
        finishFromRemote()
    }

    override fun onError(e: Throwable) {
        finishFromRemote()
    }
}
