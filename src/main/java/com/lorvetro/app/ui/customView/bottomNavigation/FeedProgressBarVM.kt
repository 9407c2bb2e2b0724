/*
 * Computes feed reading progress from two sources: card ids read since the last reset, loaded from
 * the read repository, and readIds supplied by the view. The constructor injects dependencies and
 * immediately starts loadCards. When loadCards returns, it updates cards, notifies the navigator
 * and posts a refresh event on the bus. getFeedProgress combines both sources, and getMaxProgress
 * turns that total into a page-aligned maximum unless an override applies.
 */
package com.lorvetro.app.ui.customView.bottomNavigation

import android.content.Context
import com.lorvetro.app.analytics.AnalyticsManager
import com.lorvetro.app.application.InShortsApp
import com.lorvetro.app.common.PreferenceManager
import com.lorvetro.app.common.RxBus
import com.lorvetro.app.data.source.ReadDataRepository
import com.lorvetro.app.database.dao.Read
import com.lorvetro.app.ui.base.BaseFrameLayoutVM
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class FeedProgressBarVM(navigator: FeedProgressBarNavigator, context: Context)
    : BaseFrameLayoutVM<FeedProgressBarNavigator>(navigator, context) {

    @Inject
    lateinit var readDataRepository: ReadDataRepository

    @Inject
    lateinit var preferences: PreferenceManager

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var rxBus: RxBus

    /**
     * Set by FeedProgressBar.updateReadCards and null until then, so getMaxProgress falls back to
     * page rounding.
     */
    var pageSizeOverride: Int? = null

    /**
     * Keeps loadCards from starting overlapping queries; it is cleared when results arrive.
     */
    private var loading: Boolean = false

    private var personalizedEventSent = false
    private var feedPosition = 0

    private var cards: List<String> = listOf()
    var readIds: Set<String> = setOf()

    init {
        InShortsApp.getInstance().appComponent.inject(this)
        loadCards()
    }

    fun getFeedProgress(): Int {
        val readCount = readIds.size
        // Counts the union of both sources: readIds {a,b} and cards [b,c,d] give 2 + 2 = 4. Each
        // call may also fire the personalized event.
        val unreadSeen = cards.count {
            !readIds.contains(it)
        }
        val progress = readCount + unreadSeen
        checkPersonalizedSuccess(progress)
        return progress
    }

    // Rounds the current progress up to the end of its page
    fun getMaxProgress(): Int {
        val position = getFeedProgress()
        val tenant = preferences.tenant
        val subTenant = preferences.indiaRegion
        val lastActiveTag = preferences.getLastActiveTag(tenant, subTenant)
        val reloadRequired = preferences.isReloadRequired(lastActiveTag, tenant, subTenant)
        if (!reloadRequired && pageSizeOverride != null) return pageSizeOverride!!
        val pageSize = preferences.progressBarMaxValue
        // With a page size of 8, progress 13 gives 16, while a progress of exactly 16 already
        // moves to 24.
        val page = position / pageSize
        return pageSize * page + pageSize
    }

    fun loadCards() {
        if (loading) return
        loading = true
        readDataRepository.observeReadsSince(
                preferences.cardsReadBeforeReset,
                preferences.lastProgressResetTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap { reads: List<Read> ->
                    Observable.just(reads.map { it.hashId })
                }
                .doOnNext { cardIds ->
                    this.cards = cardIds
                    // This runs on the main thread after observeOn, so the navigator can update
                    // views directly.
                    navigator.onProgressUpdated()
                    loading = false

                    rxBus.post(FeedProgressBarRefreshEvent(this.getFeedProgress()))
                }
                .subscribe()
    }

    private fun checkPersonalizedSuccess(progress: Int) {
        // Fires at most once per view model instance, and only an exact true for the eligibility
        // flag passes.
        if (preferences.hasProgressBarMaxValue() &&
            !personalizedEventSent &&
            progress >= preferences.cardsReadBeforeReset &&
            !preferences.isFeedPersonalizedCardShown &&
            preferences.isNewUserEligibleForPersonalizedFlow == true) {
            feedPosition = progress
            rxBus.post(FeedPersonalizedSuccessEvent(feedPosition))
            personalizedEventSent = true
        }
    }

    data class FeedProgressBarRefreshEvent(val pb: Int)
    data class FeedPersonalizedSuccessEvent(val pos: Int)

    companion object {
        const val PAGE_SIZE = 8
    }
}
