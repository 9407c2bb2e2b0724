/*
 * Backs a subscription card by loading the user's subscription for the card's category, exposing
 * it and the matching plan list as LiveData, and handling cancellation. updateOtherCard is the
 * entry point: it serves a cached subscription from UserSubscriptionsUtilities or falls back to
 * fetchSubscriptionDetails. Both paths then load plan data, which sets the feedback data and the
 * required flag that onCancelClick reads. Network calls run on IO, retry on any exception, and
 * switch back to the main dispatcher before changing state, where handlePaymentDetails turns a
 * response into subscriptionId, planId, the cache and the details value.
 */
package com.lorvetro.app.ui.customView.cardView.payment

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorvetro.app.R
import com.lorvetro.app.analytics.AnalyticsManager
import com.lorvetro.app.application.InShortsApp
import com.lorvetro.app.common.ClickActionHandler
import com.lorvetro.app.data.source.PaymentDataRepository
import com.lorvetro.app.models.cards.CancellationFeedbackCard
import com.lorvetro.app.models.cards.CancellationFeedbackCardData
import com.lorvetro.app.models.cards.OtherCardsData
import com.lorvetro.app.network.models.payments.CancelSubscriptionRequest
import com.lorvetro.app.network.models.payments.PaymentDetails
import com.lorvetro.app.network.models.payments.SpacesPaymentPlans
import com.lorvetro.app.ui.activities.CardActivity
import com.lorvetro.app.ui.customView.cardView.CardViewModel
import com.lorvetro.app.utils.UserSubscriptionsUtilities
import com.lorvetro.app.utils.Utilities
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SubscriptionCardViewVM(navigator: SubscriptionCardViewNavigator, cardActivity: CardActivity<*, *>) : CardViewModel<SubscriptionCardViewNavigator>(navigator, cardActivity) {
    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var paymentDataRepository: PaymentDataRepository

    private val tag = SubscriptionCardViewVM::class.simpleName

    /**
     * SupervisorJob keeps one failed launch from cancelling the others; each launch below
     * overrides the dispatcher with IO.
     */
    private val scope: CoroutineScope by lazy { createScope() }

    /**
     * Null means a load is pending, success(null) means no usable subscription, and failure means
     * every retry threw.
     */
    private val mutableDetails = MutableLiveData<Result<PaymentDetails?>?>(null)
    val details: LiveData<Result<PaymentDetails?>?> = mutableDetails

    private val mutablePlans = MutableLiveData<Result<SpacesPaymentPlans?>?>(null)
    val plans: LiveData<Result<SpacesPaymentPlans?>?> = mutablePlans

    /**
     * Becomes true only when a cancel response has status CANCELLED; hideCancelled resets it.
     */
    private val mutableCancelled = MutableLiveData(false)
    val cancelled: LiveData<Boolean> = mutableCancelled

    /**
     * Both are taken from the plan whose planId matches, once fetchSubscriptionUiData succeeds;
     * until then required stays null and onCancelClick skips the feedback card.
     */
    private var cancellationFeedbackData: SpacesPaymentPlans.CancellationFeedbackData? = null
    var required: Boolean? = null

    /**
     * Injection runs after the property initializers above, so analyticsManager is read only
     * through the lazy clickActionHandler.
     */
    init {
        InShortsApp.getInstance().appComponent.inject(this)
    }

    val clickActionHandler: ClickActionHandler by lazy { createClickActionHandler(cardActivity, this) }
    var subscriptionId: String? = null
        private set
    var planId: String? = null
        private set
    var otherCard: OtherCardsData? = null
        private set

    private fun createScope(): CoroutineScope {
        return CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    }

    private fun createClickActionHandler(cardActivity: CardActivity<*, *>, viewModel: SubscriptionCardViewVM): ClickActionHandler {
        return ClickActionHandler(cardActivity, "subscription", viewModel.analyticsManager)
    }

    /**
     * With the defaults, this makes up to 3 calls with a 500 ms wait between failed ones; it does
     * nothing while subscriptionId is null or empty.
     */
    private fun cancelSubscription(retries: Int = 3, initialDelay: Long = 500) {
        if (TextUtils.isEmpty(subscriptionId)) return
        // Clearing details puts observers back into the pending state until the call finishes.
        mutableDetails.value = null
        scope.launch(Dispatchers.IO) {
            var currentDelay = initialDelay
            for (attempt in 0..<retries) {
                try {
                    val token = preferenceManager.getTenant().languageCode
                    val response = paymentDataRepository.cancelSubscription(token, subscriptionId ?: "", CancelSubscriptionRequest(true))
                    withContext(Dispatchers.Main.immediate) {
                        // The cancelled flag is posted before handlePaymentDetails, so a CANCELLED
                        // response whose end date has passed still raises it while details become
                        // success(null).
                        if (response?.status == "CANCELLED") {
                            mutableCancelled.postValue(true)
                        }
                        handlePaymentDetails(response)
                        return@withContext
                    }
                    // Reached only without an exception; an exception thrown inside the
                    // main-thread block is also caught and triggers a retry.
                    break
                } catch (e: Exception) {
                    Log.e(tag, "Error in attempt:" + (attempt + 1) + " while cancelling subscription is: " + e)
                    if (attempt == retries - 1) {
                        withContext(Dispatchers.Main.immediate) {
                            mutableDetails.value = Result.failure(e)
                        }
                    } else {
                        // currentDelay is never increased, so every wait equals initialDelay.
                        delay(currentDelay)
                    }
                }
            }
        }
    }

    /**
     * Sets LiveData values directly, so callers must be on the main thread; a null response lands
     * in the last branch.
     */
    private fun handlePaymentDetails(response: PaymentDetails?) {
        val status = response?.status
        when {
            // A live, uncancelled subscription is cached and its ids are kept for later cancel and
            // plan calls.
            response != null && (status == "COMPLETE" || status == "ACTIVE") && response.isCancelled != true -> {
                UserSubscriptionsUtilities.addSubscription(response)
                subscriptionId = response.id
                planId = response.planId
                mutableDetails.value = Result.success(response)
            }

            // A cancelled subscription still counts while subscriptionEndAt is in the future, so
            // the card keeps showing it until expiry.
            response != null && (status == "CANCELLED" || response.isCancelled == true) && Utilities.isFutureDate(response.subscriptionEndAt) -> {
                UserSubscriptionsUtilities.addSubscription(response)
                subscriptionId = response.id
                planId = response.planId
                mutableDetails.value = Result.success(response)
            }

            else -> {
                // Anything else, such as a past end date or an unknown status, clears the ids and
                // drops the cached entry for the card's category.
                subscriptionId = null
                planId = null
                UserSubscriptionsUtilities.removeByCategory(otherCard?.model?.category)
                mutableDetails.value = Result.success(null)
            }
        }
    }

    fun onCancelClick() {
        // A null status makes the comparison false, so a missing or pending details value counts
        // as inactive.
        val isActive = details.value?.getOrNull()?.status.let { it == "ACTIVE" || it == "COMPLETE" } && details.value?.getOrNull()?.isCancelled != true

        // isFree is false when plans have not loaded or no plan matches planId.
        val isFree =
            plans.value?.getOrNull()?.spacesPaymentPlansList?.firstOrNull { it?.planId == planId }?.isFree == true
        if (required == true) {
            val data = CancellationFeedbackCardData().apply {
                this.planId = this@SubscriptionCardViewVM.planId
                this.subscriptionId = this@SubscriptionCardViewVM.subscriptionId
                this.feature = otherCard?.model?.feature
                this.category = otherCard?.model?.category
                this.soucre = activity.getString(R.string.cancellation_feedback_source)
                this.feedbackData = cancellationFeedbackData
                // For example, an active paid plan opens the feedback card at QUESTIONS, while a
                // free or already cancelled one opens it at FINISHED.
                this.state = if (isActive && !isFree) "QUESTIONS" else "FINISHED"
            }
            activity.openSingleCard(CancellationFeedbackCard(data))
        } else if (isActive && !isFree) {
            cancelSubscription()
        }
    }

    fun updateOtherCard(otherCard: OtherCardsData) {
        this.otherCard = otherCard
        // A cache hit skips the status request; a miss fetches it and returns early.
        val result = UserSubscriptionsUtilities.findByCategory(otherCard.model?.category) ?: run {
            fetchSubscriptionDetails()
            return
        }
        subscriptionId = result.id
        planId = result.planId
        // planId is assigned just above, which this call needs to pass its null check.
        fetchSubscriptionUiData()
        mutableDetails.value = Result.success(result)
    }

    fun hideCancelled() {
        // Lets the UI clear the cancellation notice so it is not shown again on re-observe.
        mutableCancelled.value = false
    }

    fun fetchSubscriptionDetails(retries: Int = 3, initialDelay: Long = 500) {
        mutableDetails.value = null
        scope.launch(Dispatchers.IO) {
            var currentDelay = initialDelay
            for (attempt in 0..<retries) {
                try {
                    val token = preferenceManager.getTenant().languageCode
                    // The feature falls back to "spaces" when the card has no model or feature.
                    val source = otherCard?.model?.feature ?: "spaces"
                    val response = paymentDataRepository.getSubscriptionStatus(token, source, otherCard?.model?.category)
                    // handlePaymentDetails runs first, so the following plan fetch sees the new
                    // planId and returns at once when no subscription was kept.
                    withContext(Dispatchers.Main.immediate) {
                        handlePaymentDetails(response)
                        return@withContext
                    }
                    // Get plan description and cancellation data
                    fetchSubscriptionUiData()
                    break
                } catch (e: Exception) {
                    Log.e(tag, "Error in attempt:" + (attempt + 1) + " while fetching subscription data is: " + e)
                    if (attempt == retries - 1) {
                        withContext(Dispatchers.Main.immediate) {
                            // After all retries fail, details holds the last exception so the UI
                            // can leave the pending state.
                            mutableDetails.postValue(Result.failure(e))
                        }
                    } else {
                        delay(currentDelay)
                    }
                }
            }
        }
    }

    /**
     * This uses five retries instead of three, with the same constant wait between failed
     * attempts.
     */
    private fun fetchSubscriptionUiData(retries: Int = 5, initialDelay: Long = 500) {
        if (planId == null) return
        // Resetting plans to null marks them pending, so isFree reads false until the new list
        // arrives.
        mutablePlans.postValue(null)
        scope.launch(Dispatchers.IO) {
            var currentDelay = initialDelay
            for (attempt in 0..<retries) {
                try {
                    val token = preferenceManager.getTenant().languageCode
                    // The final true argument and planId go to updatePaymentMethod, whose response
                    // carries the plan list used below.
                    val response = paymentDataRepository.updatePaymentMethod(token, otherCard?.model?.feature ?: "spaces", planId ?: "", true)
                    withContext(Dispatchers.Main.immediate) {
                        // Only the entry matching the current planId supplies feedback data; no
                        // match leaves both fields null.
                        cancellationFeedbackData = response?.spacesPaymentPlansList?.firstOrNull { it?.planId == planId }?.feedbackData
                        required = cancellationFeedbackData?.required
                        mutablePlans.postValue(Result.success(response))
                        return@withContext
                    }
                    break
                } catch (e: Exception) {
                    Log.e(tag, "Error in attempt:" + (attempt + 1) + " while fetching subscription UI data is: " + e)
                    if (attempt == retries - 1) {
                        withContext(Dispatchers.Main.immediate) {
                            mutablePlans.postValue(Result.failure(e))
                        }
                    } else {
                        delay(currentDelay)
                    }
                }
            }
        }
    }
}
