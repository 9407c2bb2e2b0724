/*
 * Runs a cancellation feedback card: it walks the user through the plan's feedback questions,
 * submits each answer and cancels the subscription once all of them are answered. bindCard is the
 * entry point: it copies the ids and questions from the card model, and fetches the questions
 * through the payment repository when the model has none. The view observes stateData, whose
 * values "LOADING", "QUESTIONS", "FINISHED", "NONE" or null choose what is shown, and
 * successEventData, which the network paths set to true when they finish or give up. Every network
 * call runs on one lazily created scope with retries and switches to the main dispatcher before it
 * changes state.
 */
package com.lorvetro.app.ui.customView.cardView.payment

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorvetro.app.analytics.AnalyticsManager
import com.lorvetro.app.application.InShortsApp
import com.lorvetro.app.data.source.FeedbackDataRepository
import com.lorvetro.app.data.source.PaymentDataRepository
import com.lorvetro.app.database.dao.OtherCard
import com.lorvetro.app.models.ButtonAnalyticsData
import com.lorvetro.app.models.cards.CancellationFeedbackCard
import com.lorvetro.app.models.cards.CancellationFeedbackCardData
import com.lorvetro.app.models.cards.OtherCardsData
import com.lorvetro.app.network.models.payments.CancelSubscriptionRequest
import com.lorvetro.app.network.models.payments.SpacesPaymentPlans
import com.lorvetro.app.network.models.poll.PollAnswerRequest
import com.lorvetro.app.ui.activities.CardActivity
import com.lorvetro.app.ui.customView.cardView.CardViewModel
import com.lorvetro.app.utils.UserSubscriptionsUtilities
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CancellationFeedbackCardViewVM(
    navigator: CancellationFeedbackCardViewNavigator,
    cardActivity: CardActivity<*, *>,
) : CardViewModel<CancellationFeedbackCardViewNavigator>(navigator, cardActivity) {

    @Inject
    lateinit var paymentDataRepository: PaymentDataRepository

    @Inject
    lateinit var feedbackDataRepository: FeedbackDataRepository

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * Set only by bindCard; cancelSubscription does nothing while it is null or empty.
     */
    private var subscriptionId: String? = null

    var cardData: CancellationFeedbackCardData? = null
        private set

    var source: String? = null
        private set

    private val logTag = CancellationFeedbackCardViewVM::class.simpleName
    /**
     * SupervisorJob keeps one failed coroutine from cancelling the others launched on this scope.
     */
    private val scope by lazy { createScope() }

    /**
     * Questions for the current plan, filled from the card model or by loadUiData and read by
     * position through questionIndex.
     */
    var feedbackData: SpacesPaymentPlans.CancellationFeedbackData? = null

    var selectedOption: String? = null
    /**
     * Advances only in moveToNextQuestion, after a successful submit; when it reaches the question
     * count the questions are done.
     */
    var questionIndex: Int = 0
        private set

    private val state = MutableLiveData<String?>(null)
    val stateData: LiveData<String?> = state

    private val successEvent = MutableLiveData<Boolean>(false)
    val successEventData: LiveData<Boolean> = successEvent

    /**
     * Dependencies are field-injected here, so they are set before bindCard or any other method
     * can use them.
     */
    init {
        InShortsApp.getInstance().appComponent.inject(this)
    }

    private fun createScope(): CoroutineScope {
        return CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    }

    /**
     * Tries the cancel call up to maxRetries times, waiting retryDelay after each failure; the
     * first success ends the coroutine through return@launch. If the last attempt also throws,
     * state still becomes FINISHED and the success event fires. With 3 attempts and 500 ms, a call
     * that always fails waits about one second in total.
     */
    private fun cancelSubscription(maxRetries: Int, retryDelay: Long) {
        if (TextUtils.isEmpty(subscriptionId))
            return
        state.postValue("LOADING")
        scope.launch(Dispatchers.IO) {
            repeat(maxRetries) { attempt: Int ->
                try {
                    val resp = paymentDataRepository.cancelSubscription(
                        preferenceManager.tenant.languageCode, subscriptionId ?: "", CancelSubscriptionRequest(true)
                    )
                    // The subscription update and the state changes run on the main dispatcher,
                    // after the network call on IO.
                    withContext(Dispatchers.Main.immediate) {
                        UserSubscriptionsUtilities.addSubscription(resp)
                        state.postValue("FINISHED")
                        // A null response also counts as not CANCELLED here, so it posts the event
                        // too.
                        if (resp?.status != "CANCELLED") {
                            successEvent.postValue(true)
                        }
                    }
                    return@launch
                } catch (e: Exception) {
                    Log.e(logTag, "Error in attempt:${attempt + 1} while cancelling subscription is: $e")
                    // attempt is zero-based, so with maxRetries 3 the attempts are 0, 1 and 2, and
                    // 2 is the last.
                    if (attempt == maxRetries - 1) {
                        withContext(Dispatchers.Main.immediate) {
                            state.postValue("FINISHED")
                            successEvent.postValue(true)
                        }
                    } else {
                        delay(retryDelay)
                    }
                }
            }
        }
    }

    /**
     * Needs a planId and returns before touching state without one. It asks updatePaymentMethod
     * for the plans of the card's feature and keeps the feedback data of the plan whose planId
     * matches the card's.
     */
    private fun loadUiData(maxRetries: Int, retryDelay: Long) {
        cardData?.planId ?: run { return }

        state.postValue("LOADING")

        scope.launch(Dispatchers.IO) {
            repeat(maxRetries) { attempt ->
                try {
                    val response = paymentDataRepository.updatePaymentMethod(
                        preferenceManager.tenant.languageCode,
                        cardData?.feature,
                        cardData?.planId ?: "",
                        true
                    )
                    withContext(Dispatchers.Main.immediate) {
                        val data =
                            response?.spacesPaymentPlansList?.firstOrNull { it?.planId == cardData?.planId }
                        feedbackData = data?.feedbackData
                        state.postValue("QUESTIONS")
                    }
                    return@launch
                } catch (e: Exception) {
                    Log.e(logTag, "Error in attempt:${attempt + 1} while fetching UI data is: $e")
                    if (attempt == maxRetries - 1) {
                        withContext(Dispatchers.Main.immediate) {
                            // NONE marks that the questions could not be loaded; onDismissed then
                            // calls loadUiData again.
                            state.postValue("NONE")
                            successEvent.postValue(true)
                        }
                    } else {
                        delay(retryDelay)
                    }
                }
            }
        }
    }

    /**
     * Builds the request from the current question id and selectedOption before launching, so it
     * carries the values as they were at call time. On success it advances to the next question.
     * After the last failed attempt it goes back to QUESTIONS and fires the success event.
     */
    fun postAnswer(comment: String? = null, maxRetries: Int = 5, retryDelay: Long = 500L) {
        val question = feedbackData?.questions?.getOrNull(questionIndex)
        val postRequest = PollAnswerRequest(question?.id, selectedOption).apply {
            // setComment is called only for a non-null comment.
            comment?.let { setComment(it) }
        }
        state.postValue("LOADING")
        scope.launch(Dispatchers.IO) {
            repeat(maxRetries) { attempt ->
                try {
                    feedbackDataRepository.submitPollAnswer(preferenceManager.tenant.languageCode, postRequest)
                    withContext(Dispatchers.Main.immediate) {
                        moveToNextQuestion()
                    }
                    return@launch
                } catch (e: Exception) {
                    Log.e(logTag, "Error in attempt:${attempt + 1} while posting answer is: $e")
                    if (attempt >= maxRetries - 1) {
                        withContext(Dispatchers.Main.immediate) {
                            state.postValue("QUESTIONS")
                            successEvent.postValue(true)
                        }
                    } else {
                        delay(retryDelay)
                    }
                }
            }
        }
    }

    /**
     * Runs on the main dispatcher after a successful submit. For example, with 3 questions, the
     * submit at index 2 moves the index to 3, which equals qSize, so the flow is finished and
     * cancelSubscription starts with 3 attempts. When questions is null, qSize is null and the
     * state stays on QUESTIONS.
     */
    private fun moveToNextQuestion() {
        val qSize = feedbackData?.questions?.size

        questionIndex++
        selectedOption = null

        navigator.reset()

        if (qSize != null && questionIndex >= qSize) {
            // all questions answered, cancel the subscription
            state.postValue("FINISHED")
            cancelSubscription(3, 500L)
            return
        }
        state.postValue(null)
        state.postValue("QUESTIONS")
    }

    /**
     * Clears the event first, then retries the pending step: FINISHED repeats the cancel call and
     * NONE reloads the questions. Any other state is left unchanged.
     */
    fun onDismissed() {
        successEvent.postValue(false)
        if (state.value == "FINISHED")
            cancelSubscription(3, 500L)
        else if (state.value == "NONE")
            loadUiData(5, 500L)
    }

    /**
     * Returns null once every question has been answered or when no questions are loaded;
     * getOrNull also covers an index past the list.
     */
    val currentQuestion: SpacesPaymentPlans.QuestionData?
        get() {
            val qSize = feedbackData?.questions?.size
            if (qSize != null && questionIndex >= qSize)
                return null
            return feedbackData?.questions?.getOrNull(questionIndex)
        }

    /**
     * Reports the option and question as they are when this is called. After moveToNextQuestion
     * the option is null and the id is the next question's.
     */
    fun trackButtonAnalytics(buttonType: String, comment: String? = null) {
        val data = ButtonAnalyticsData(
            label = selectedOption,
            id = currentQuestion?.id,
            buttonType = buttonType,
            type = "cancellation_feedback",
            category = cardData?.category,
            extraText = comment
        )
        analyticsManager.sendButtonClickedFromData(data)
    }

    /**
     * Sends only an analytics view event for the success card; type is the only field set on the
     * OtherCard.
     */
    fun sendCancellationSuccessCard() {
        val otherCard = OtherCard()
        otherCard.type = "CANCELLATION_SUCCESS_CARD"
        analyticsManager.sendOtherCardView(OtherCardsData(otherCard), 0L)
    }

    /**
     * A FINISHED card state skips the questions, and the cancel call then waits for onDismissed.
     * Otherwise questions that come with the card are shown at once, and missing ones are fetched
     * with 5 attempts.
     */
    fun bindCard(card: CancellationFeedbackCard) {
        cardData = card.model
        subscriptionId = cardData?.subscriptionId
        feedbackData = cardData?.feedbackData
        source = cardData?.soucre

        if (cardData?.state == "FINISHED")
            state.postValue("FINISHED")
        else {
            if (feedbackData == null) {
                loadUiData(5, 500L)
            } else {
                state.postValue("QUESTIONS")
            }
        }
    }
}
