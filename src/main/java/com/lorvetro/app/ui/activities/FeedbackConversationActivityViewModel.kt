/*
 * Loads a feedback thread page by page and works out whether the user may reply, exposing both
 * through state flows. fetchConversation sends the current page number and the stored page size,
 * then updates the page count and size from each response. It advances currentPage only after a
 * successful page and stops once currentPage reaches totalPage; reset restores the starting paging
 * state. The shared scroll listener's loading flag is set while a request runs.
 */
package com.lorvetro.app.ui.activities

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.lorvetro.app.data.source.FeedbackDataRepository
import com.lorvetro.app.network.models.feedback.FeedbackMessage
import com.lorvetro.app.ui.base.BaseJetpackViewModel
import com.lorvetro.app.ui.customView.appRecyclerView.AppRecyclerViewScrollListener
import com.lorvetro.app.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class FeedbackConversationActivityViewModel(private val feedbackDataRepository: FeedbackDataRepository) : BaseJetpackViewModel() {
    var feedbackId: String? = null
    var draftMessage: String? = null

    var scrollListener: AppRecyclerViewScrollListener? = null

    /**
     * Starts at Int.MAX_VALUE so the first fetch is never blocked before the server reports a real
     * count.
     */
    private var totalPage = Int.MAX_VALUE
    /**
     * -1 is sent on the first request; later requests reuse the size from the previous response.
     */
    private var pageSize = -1
    var currentPage = 0
        private set

    private val mutableMessages: MutableStateFlow<Result<List<FeedbackMessage>>?> = MutableStateFlow(null)
    val messages: StateFlow<Result<List<FeedbackMessage>>?> = mutableMessages;


    private val mutableCanReply: MutableStateFlow<Boolean?> = MutableStateFlow(null)
    val canReply: StateFlow<Boolean?> = mutableCanReply;

    fun fetchCanUserAddFeedback(){
        if (TextUtils.isEmpty(feedbackId)) {
            return
        }

        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                feedbackDataRepository.fetchFeedbackMessages(Utils.getCurrentTenant(), feedbackId ?: "")
            }.onSuccess {
                // A null response counts as able to reply, and a failed request does too.
                mutableCanReply.value = it?.canReply ?:true
            }.onFailure {
                mutableCanReply.value = true
            }
        }

    }

    fun fetchConversation() {
        if (currentPage >= totalPage) {
            return
        }

        viewModelScope.launch(Dispatchers.IO) {
            scrollListener?.loading = true
            // Each call replaces messages with this page alone, so pages are not merged here.
            mutableMessages.value = kotlin.runCatching {
                val response = feedbackDataRepository.fetchThreadMessages(Utils.getCurrentTenant(), feedbackId,
                    currentPage, pageSize)
                scrollListener?.loading = false
                totalPage = response.totalPage
                pageSize = response.pageSize
                val data = (response.data ?: emptyList()).toMutableList()
                // Incremented only on success, so a failed page is requested again on the next
                // call.
                currentPage += 1

                // Append an empty placeholder message once the last page is loaded
                if (currentPage == totalPage) {
                    data.add(FeedbackMessage())
                }
                data
            }.onFailure {
                // Clearing the flag here lets the scroll listener request the same page again.
                scrollListener?.loading = false
            }
        }


    }

    fun reset() {
        // Only paging state is reset; messages and canReply keep their last values.
        currentPage = 0
        totalPage = Int.MAX_VALUE
        pageSize = -1
    }
}
