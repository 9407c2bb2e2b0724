/*
 * Backs a feedback form: it loads feedback categories, uploads picked images and submits either a
 * new ticket or a message on an existing one. Categories and the submit outcome are each published
 * as a Result in a StateFlow that starts at null. Each upload raises a shared counter of pending
 * uploads and lowers it when the upload ends. Submission waits until that counter reaches zero, so
 * the request includes the URL of every upload that has already succeeded. Attachments are keyed
 * by their Uri, which is how a removed picture is left out of the request.
 */
package com.lorvetro.app.ui.activities

import android.net.Uri
import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.lorvetro.app.analytics.AnalyticsManager
import com.lorvetro.app.data.source.FeedbackDataRepository
import com.lorvetro.app.data.source.ProfileDataRepository
import com.lorvetro.app.network.models.feedback.AddMessageRequest
import com.lorvetro.app.network.models.feedback.CreateFeedbackRequest
import com.lorvetro.app.network.models.feedback.CreateFeedbackResponse
import com.lorvetro.app.network.models.feedback.FeedbackCategories
import com.lorvetro.app.network.models.feedback.FeedbackType
import com.lorvetro.app.ui.base.BaseJetpackViewModel
import com.lorvetro.app.utils.Utils
import com.lorvetro.app.utils.extension.uriToImagePart
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

class CreateFeedbackActivityViewModel(
    private val analyticsManager: AnalyticsManager,
    private val profileDataRepository: ProfileDataRepository,
    private val feedbackDataRepository: FeedbackDataRepository,
) : BaseJetpackViewModel() {

    var subject: String? = null
    var feedbackType: FeedbackType? = null
    var contactEmail: String? = null
    var feedbackCategories: FeedbackCategories? = null
    var submitEnabled: Boolean = false
    var ticketId: String? = null
    /**
     * Becomes true the first time a non-empty subject arrives and is not reset here, even if the
     * subject is later cleared.
     */
    var hasSubject = false
        private set
    private val _feedbacks = MutableStateFlow<Result<FeedbackCategories>?>(null)
    val categories: StateFlow<Result<FeedbackCategories>?> = _feedbacks
    private val _submitResult =
        MutableStateFlow<Result<CreateFeedbackResponse>?>(null)
    val submitResult: StateFlow<Result<CreateFeedbackResponse>?> = _submitResult
    /**
     * Counts uploads still in flight; createFeedback suspends until this value is 0.
     */
    private val uploadsLiveData = MutableStateFlow(0)
    /**
     * Maps each picked image to its uploaded URL; null URLs are kept here but filtered out when a
     * request is built.
     */
    private val attachments = mutableMapOf<Uri, String?>()

    fun trackEvent(action: String) {
        analyticsManager.sendButtonClickedSimple(action)
    }

    private fun sendFeedbackRequest(message: String) {
        viewModelScope.launch {
            try {
                // A null ticketId creates a new ticket with subject, type id and contact email;
                // otherwise only the message and attachment URLs are added to that ticket.
                val result = if (ticketId == null) {
                    feedbackDataRepository.createFeedback(
                        Utils.getCurrentTenant(),
                        CreateFeedbackRequest(
                            subject,
                            feedbackType?.id,
                            contactEmail,
                            message,
                            attachments.values.filterNotNull().toList()
                        )
                    )
                } else {
                    feedbackDataRepository.addMessage(
                        Utils.getCurrentTenant(),
                        ticketId!!,
                        AddMessageRequest(message, attachments.values.filterNotNull().toList())
                    )
                }
                // Any Throwable from either call is stored as a failure result, so the coroutine
                // does not crash.
                _submitResult.value = Result.success(result)
            } catch (ex: Throwable) {
                _submitResult.value = Result.failure(ex)
            }
        }
    }

    fun updateSubject(subject: String?) {
        this.subject = subject
        if (!TextUtils.isEmpty(subject)) hasSubject = true
    }

    fun uploadMedia(uri: Uri) {
        viewModelScope.launch {
            // A picture that can't be read (gone, or no storage) is not uploaded.
            val file = runCatching { uri.uriToImagePart() }.getOrElse { return@launch }
            // The counter rises only after the file is read, so an unreadable picture never holds
            // up submission.
            uploadsLiveData.value = uploadsLiveData.value + 1

            profileDataRepository
                .uploadImage(file)
                .onCompletion {
                    // onCompletion runs whether the upload succeeds, fails or is cancelled, so the
                    // counter always comes back down; the catch below swallows upload errors,
                    // leaving that Uri without an attachment entry.
                    uploadsLiveData.value = uploadsLiveData.value - 1
                }
                .catch {
                    // no-op
                }
                .collect { response ->
                    attachments[uri] = response.imageUrl
                }
        }
    }

    fun createFeedback(feedbackText: String) {
        viewModelScope.launch {
            // Sends the request once no media upload is pending
            uploadsLiveData
                .catch {
                    sendFeedbackRequest(feedbackText)
                }
                .first { it == 0 }
            sendFeedbackRequest(feedbackText)
        }
    }

    fun fetchFeedbackCategories() {
        viewModelScope.launch {
            try {
                val fetchFeedbacks =
                    feedbackDataRepository.fetchFeedbacks(Utils.getCurrentTenant())
                // Failures go into the same flow as failure results, so observers tell the two
                // cases apart by the Result.
                _feedbacks.value = Result.success(fetchFeedbacks)
            } catch (ex: Throwable) {
                _feedbacks.value = Result.failure(ex)

            }
        }
    }

    fun removeAttachment(uri: Uri) {
        // Drops this Uri's URL from the next request; the pending-upload counter is not touched.
        attachments.remove(uri)
    }
}
