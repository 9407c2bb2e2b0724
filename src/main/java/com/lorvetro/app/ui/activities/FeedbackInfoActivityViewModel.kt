/*
 * Loads feedback entries one page at a time and exposes the outcome of each page through a state
 * flow. It also forwards analytics events and opens a send-feedback intent. fetchFeedbacks
 * advances the page counter and stores the paging limits from each response, and reset clears them
 * so the next fetch starts again from page one. While a request runs, the scroll listener's
 * loading flag, when a listener is set, is raised.
 */
package com.lorvetro.app.ui.activities

import android.app.Activity
import androidx.lifecycle.viewModelScope
import com.lorvetro.app.analytics.AnalyticsManager
import com.lorvetro.app.common.PreferenceManager
import com.lorvetro.app.data.source.FeedbackDataRepository
import com.lorvetro.app.ui.base.BaseJetpackViewModel
import com.lorvetro.app.ui.customView.appRecyclerView.AppRecyclerViewScrollListener
import com.lorvetro.app.utils.IntentHelper
import com.lorvetro.app.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FeedbackInfoActivityViewModel(
    private val analyticsManager: AnalyticsManager,
    private val preferenceManager: PreferenceManager,
    private val feedbackRepository: FeedbackDataRepository): BaseJetpackViewModel(){

    var scrollListener: AppRecyclerViewScrollListener? = null
    /**
     * Last page requested. It starts at 0, so the first fetch asks for page 1, and it stays
     * advanced even when that request fails.
     */
    var page = 0
        private set
    private val _feedbacks = MutableStateFlow<Result<List<Any?>>?>(null)
    val feedbacks: StateFlow<Result<List<Any?>>?> = _feedbacks

    /**
     * Int.MAX_VALUE means the page count is not known yet, so the guard in fetchFeedbacks lets the
     * first request through.
     */
    private var totalPages = Int.MAX_VALUE
    private var pageSize = -1

    fun fetchFeedbacks() {
        // Example: once a response reports totalPage 3 and pages 1 to 3 have been requested, page
        // equals 3 and further calls do nothing until reset.
        if (page >= totalPages) return
        viewModelScope.launch {
            scrollListener?.loading = true
            val tenant = withContext(Dispatchers.IO) { Utils.getCurrentTenant() }
            runCatching{
                page++
                val requestedPage = page
                val requestedSize = pageSize
                withContext(Dispatchers.IO) {
                    feedbackRepository.fetchFeedbackPage(tenant, requestedPage, requestedSize)
                }
            }.onSuccess { response ->
                scrollListener?.loading = false
                totalPages = response.totalPage
                pageSize = response.pageSize
                // Holds only this page's entries, not the running list, so collectors must append
                // them. A null data field becomes an empty list.
                _feedbacks.value = Result.success(response.data ?: emptyList())
            }.onFailure { error->
                scrollListener?.loading = false
                // Stops further paging until reset() is called
                totalPages = 0
                _feedbacks.value = Result.failure(error)
            }
        }

    }

    fun reset() {
        page = 0
        totalPages = Int.MAX_VALUE
        pageSize = -1
    }

    fun trackEvent(labelRes: String?) {
        analyticsManager.sendButtonClickedSimple(labelRes)
    }

    fun trackEventWithDetails(conversationId: String?, conversationTopic: String?, isEscalated: Boolean?) {
        analyticsManager.sendFeedbackClickedWithResult(conversationId, conversationTopic, isEscalated)
    }

    fun openFeedbackIntent(activity: Activity) {
        IntentHelper.sendFeedback(activity, preferenceManager,analyticsManager)
    }

}
