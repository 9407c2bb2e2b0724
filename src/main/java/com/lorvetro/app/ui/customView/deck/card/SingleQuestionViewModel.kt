/*
 * Holds one poll question's context and the chosen option, submits the answer through the injected
 * repository on the IO dispatcher with retries, and reports the outcome to the navigator on the
 * main thread. Callers set the question context and option before calling postAnswer or
 * trackButtonClick, because both read those fields when called. Analytics clicks carry the same
 * option, question id, source and origin.
 */
package com.lorvetro.app.ui.customView.deck.card

import android.content.Context
import android.util.Log
import com.lorvetro.app.analytics.AnalyticsManager
import com.lorvetro.app.application.InShortsApp
import com.lorvetro.app.common.PreferenceManager
import com.lorvetro.app.data.source.FeedbackDataRepository
import com.lorvetro.app.models.ButtonAnalyticsData
import com.lorvetro.app.network.models.payments.SpacesPaymentPlans
import com.lorvetro.app.network.models.poll.PollAnswerRequest
import com.lorvetro.app.ui.base.BaseFrameLayoutVM
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SingleQuestionViewModel(navigator: SingleQuestionViewNavigator, context: Context) :
    BaseFrameLayoutVM<SingleQuestionViewNavigator>(navigator, context) {
    init {
        // Fills the @Inject fields below; any use of them before this runs throws
        // UninitializedPropertyAccessException.
        InShortsApp.getInstance().appComponent.inject(this)
    }
    private val logTag = SingleQuestionViewModel::class.java.name
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope; the scope is only built on
     * the first postAnswer.
     */
    private val scope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate) }

    var questionData: SpacesPaymentPlans.QuestionData? = null
        private set
    private var option: String? = null
    private var source: String? = null
    private var origin: String? = null

    @Inject
    lateinit var feedbackDataRepository: FeedbackDataRepository

    @Inject
    lateinit var preferenceManager: PreferenceManager

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    fun setQuestionContext(questionData: SpacesPaymentPlans.QuestionData?, source: String?, origin: String?) {
        this.questionData = questionData
        this.source = source
        this.origin = origin
    }

    fun setOption(option: String?) {
        this.option = option
    }

    /**
     * With the defaults there are up to 5 submissions with 500 ms between them, so at most 2 s of
     * waiting; maxAttempts of 0 or less launches nothing and calls neither navigator method.
     */
    fun postAnswer(comment: String? = null, maxAttempts: Int = 5, delayMs: Long = 500L) {
        val request = PollAnswerRequest()
        request.setQuestionId(questionData?.id)
        request.setOption(option)
        comment?.let { request.setComment(it) }

        scope.launch(Dispatchers.IO) {
            repeat(maxAttempts) { attempt ->
                try {
                    feedbackDataRepository.submitPollAnswer(preferenceManager.tenant.languageCode, request)
                    withContext(Dispatchers.Main.immediate) { navigator.onAnswerSubmitted() }
                    // Success ends the whole coroutine, so no later attempts run.
                    return@launch
                } catch (e: Exception) {
                    Log.e(logTag, "Error in attempt:${attempt + 1} while posting answer is: $e")
                    // attempt is zero-based, so the last one (4 of 0 to 4 with defaults) reports
                    // failure instead of waiting.
                    if (attempt >= maxAttempts - 1) {
                        // Final attempt failed, notify user
                        withContext(Dispatchers.Main.immediate) { navigator.onAnswerSubmitFailed() }
                    } else {
                        // Wait before next attempt
                        delay(delayMs)
                    }
                }
            }
        }
    }

    fun trackButtonClick(buttonType: String, iconPattern: String? = null) {
        analyticsManager.sendButtonClickedFromData(
            ButtonAnalyticsData(
                label = option,
                id = questionData?.id,
                name = buttonType,
                source = source,
                category = origin,
                extraText = iconPattern
            )
        )
    }
}
