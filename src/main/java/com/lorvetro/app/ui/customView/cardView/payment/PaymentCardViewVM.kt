/*
 * Runs a payment card's subscription flow and publishes its progress as a PaymentStates value
 * through LiveData. Selecting a card looks up the locally stored subscription for its category and
 * loads plans. Choosing a plan creates a payment link, and a payment result arriving on the RxBus
 * triggers a server check of that link's payment. Network calls run on IO inside a lazily created
 * scope, retry after a fixed delay, and switch back to Main before setting state.
 * subscriptionDetails, paymentDetails and otherCard are shared by these steps; until a card is
 * selected, requests fall back to the "spaces" feature with no category.
 */
package com.lorvetro.app.ui.customView.cardView.payment

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorvetro.app.analytics.AnalyticsManager
import com.lorvetro.app.application.InShortsApp
import com.lorvetro.app.common.RxBus
import com.lorvetro.app.data.source.PaymentDataRepository
import com.lorvetro.app.events.PaymentEvents
import com.lorvetro.app.interfaces.SwipeTouchActionInterface
import com.lorvetro.app.database.dao.OtherCard
import com.lorvetro.app.models.cards.OtherCardsData
import com.lorvetro.app.network.models.payments.CreatePaymentLinkRequest
import com.lorvetro.app.network.models.payments.PaymentDetails
import com.lorvetro.app.network.models.payments.SpacesPaymentPlans
import com.lorvetro.app.ui.activities.CardActivity
import com.lorvetro.app.ui.activities.HomeActivity
import com.lorvetro.app.ui.customView.cardView.CardViewModel
import com.lorvetro.app.ui.customView.cardView.payment.PaymentCardView.PaymentStates.STATE_ERROR
import com.lorvetro.app.ui.customView.cardView.payment.PaymentCardView.PaymentStates.STATE_FAILURE
import com.lorvetro.app.ui.customView.cardView.payment.PaymentCardView.PaymentStates.STATE_LOADING
import com.lorvetro.app.ui.customView.cardView.payment.PaymentCardView.PaymentStates.STATE_PENDING
import com.lorvetro.app.ui.customView.cardView.payment.PaymentCardView.PaymentStates.STATE_PLANS
import com.lorvetro.app.ui.customView.cardView.payment.PaymentCardView.PaymentStates.STATE_SUCCESS
import com.lorvetro.app.ui.listeners.SwipeTouchListener
import com.lorvetro.app.utils.UserSubscriptionsUtilities
import com.lorvetro.app.utils.Utilities
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PaymentCardViewVM(navigator: PaymentCardViewNavigator, cardActivity: CardActivity<*, *>) :
    CardViewModel<PaymentCardViewNavigator>(
        navigator, cardActivity
    ) {

    /**
     * Log tag taken from the class name.
     */
    private val tag = PaymentCardViewVM::class.simpleName
    /**
     * Created on first use. SupervisorJob keeps one failed child coroutine from cancelling the
     * others, and Main.immediate runs main-thread work without re-posting it when already on Main.
     */
    private val scope by lazy { createScope() }

    internal val stateLiveData = MutableLiveData<PaymentCardView.PaymentStates>()
    /**
     * Read-only view handed out by getStateLiveData, so observers cannot set states; all writes go
     * through stateLiveData.
     */
    private val stateLiveDataPublic: LiveData<PaymentCardView.PaymentStates> = stateLiveData

    private var paymentState = STATE_FAILURE
    private var spacesPaymentPlans: SpacesPaymentPlans? = null
    private var paymentDetails: PaymentDetails? = null
    private var swipeTouchListener: SwipeTouchListener? = null
    private var swipeTouchAction: SwipeTouchActionInterface? = null
    private var otherCard: OtherCardsData? = null
    /**
     * Set only by a 2001 payment result and cleared by verifyPaymentStatusForPendingState, so
     * pending-state polling runs at most once per such result.
     */
    private var verifyPending = false

    @Inject lateinit var rxBus: RxBus

    @Inject
    lateinit var analyticsManager: AnalyticsManager
    private var resultDisposable: Disposable? = null

    @Inject
    lateinit var paymentDataRepository: PaymentDataRepository
    /**
     * The user's current subscription for the selected category, or null; its presence marks a new
     * payment link as an upgrade or renewal.
     */
    private var subscriptionDetails: PaymentDetails? = null

    init {
        // Injection must come first: subscribeToPaymentResults reads the lateinit rxBus, which
        // throws if it is read before being set.
        InShortsApp.getInstance().getAppComponent().inject(this)
        subscribeToPaymentResults()
        addTouchCapture()
    }

    private fun subscribeToPaymentResults() {
        // Only RazorpayPaymentResult events pass the ofType filter; other bus traffic is ignored.
        resultDisposable =
            (rxBus.observe() as Observable<*>)
                .ofType(PaymentEvents.RazorpayPaymentResult::class.java)
                .subscribe { onRazorpayResult(it) }
    }

    private fun onRazorpayResult(event: PaymentEvents.RazorpayPaymentResult) {
        // Result code 2001 flags the payment for a pending-state check before verifying it
        if (event.result.resultCode == 2001) {
            // Must be set before verifyPaymentStatus runs, so that a PENDING or CREATED answer
            // starts the follow-up polling in handlePaymentInfo.
            verifyPending = true
            verifyPaymentStatus()
        } else {
            paymentState = STATE_FAILURE
            stateLiveData.value = paymentState
        }
    }

    private fun addTouchCapture() {
        val swipeTouchAction =
            object : SwipeTouchActionInterface {
                // The detector reports a slide up as onSwipeLeft, a slide down as onSwipeRight and
                // a tap as onSwipeDown.
                override fun onSwipeLeft() {
                    // Swiping up leaves the card only once payment has succeeded; in any other
                    // state the gesture does nothing.
                    if (stateLiveData.value == STATE_SUCCESS) {
                        // On the home screen the feed advances to the next card; in any other
                        // CardActivity the activity is closed.
                        when (val activity = activity) {
                            is HomeActivity -> activity.moveToNextCard()
                            else -> activity.finish()
                        }
                    }
                }

                override fun onSwipeRight() {}

                override fun onSwipeDown() {}
            }

        this.swipeTouchAction = swipeTouchAction
        // The view picks this listener up through getSwipeTouchListener.
        swipeTouchListener = SwipeTouchListener(context, swipeTouchAction)
    }

    private fun createScope() = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * Stores the current subscription in subscriptionDetails without changing the published state.
     * Each failure launches a fresh attempt after delayMs, so the defaults allow up to four calls.
     */
    fun fetchSubscriptionDetails(retryCount: Int = 3, delayMs: Long = 500L) {
        fun fetchRecurse(currentRetry: Int) {
            scope.launch(Dispatchers.IO) {
                try {
                    // Written from an IO thread, so readers on Main see the previous value until
                    // this call returns.
                    subscriptionDetails =
                        paymentDataRepository.getSubscriptionStatus(
                            preferenceManager.getTenant().languageCode,
                            "",
                            ""
                        )
                } catch (e: Exception) {
                    Log.e(tag, "Error fetching subscription details: $e")
                    if (currentRetry > 0) {
                        delay(delayMs)
                        fetchRecurse(currentRetry - 1)
                    } else {
                        Log.e(tag, "Failed to fetch subscription details after $retryCount retries")
                    }
                }
            }
        }
        fetchRecurse(retryCount)
    }

    fun createSubscriptionLink(planId: String, retryCount: Int = 3, delayMs: Long = 500L) {
        // Cleared first, so a verification started later never checks the link from a previous
        // plan.
        paymentDetails = null
        // Any known subscription makes the request an upgrade or renewal, and its id is sent as
        // the one being replaced.
        val isUpgradeOrRenew = subscriptionDetails != null
        val oldSubscriptionId = subscriptionDetails?.id
        stateLiveData.value = STATE_LOADING
        scope.launch(Dispatchers.IO) { // Use IO thread for network operations
            // With retryCount 3, a first failure leaves attemptsLeft at 2, then 1, then 0; the
            // fourth failure breaks out. That is at most four calls and 1.5 s of waiting before
            // STATE_ERROR.
            var attemptsLeft = retryCount
            while (true) {
                try {
                    // The feature comes from the selected card's model when it is an OtherCard;
                    // otherwise it is "spaces".
                    paymentDetails =
                        paymentDataRepository.createPaymentLink(
                            preferenceManager.getTenant().languageCode,
                            (otherCard?.model as OtherCard?)?.feature ?: "spaces",
                            CreatePaymentLinkRequest(
                                planId,
                                true,
                                isUpgradeOrRenew,
                                oldSubscriptionId
                            )
                        )
                    withContext(Dispatchers.Main) {
                        if (paymentDetails?.status == "COMPLETE" || paymentDetails?.status == "ACTIVE") {
                            updateSubscriptionState(paymentDetails)
                        }
                        // The card shows pending even after an immediate completion; success is
                        // only published by handlePaymentInfo.
                        stateLiveData.value = STATE_PENDING
                    }
                    return@launch
                } catch (e: Exception) {
                    Log.e(tag, "Error creating subscription link: $e")
                    if (attemptsLeft <= 0) break
                    attemptsLeft--
                    delay(delayMs)
                }
            }
            withContext(Dispatchers.Main) {
                stateLiveData.value = STATE_ERROR
            }
        }
    }

    /**
     * Maps the status from a history lookup to a published state. Returns true once the payment
     * has settled, as success or failure, and false while it is PENDING or CREATED. A null details
     * or status lands in the failure branch.
     */
    internal fun handlePaymentInfo(details: PaymentDetails?, shouldVerify: Boolean): Boolean {
        return when (details?.paymentInfo?.status) {
            "PENDING", "CREATED" -> {
                if (shouldVerify) {
                    // Polling starts only if verifyPending is also set, which
                    // verifyPaymentStatusForPendingState checks itself.
                    verifyPaymentStatusForPendingState()
                }
                paymentState = STATE_PENDING
                stateLiveData.value = paymentState
                false
            }

            "COMPLETE", "ACTIVE" -> {
                UserSubscriptionsUtilities.addSubscription(details)
                // The success event carries the card's category and is posted before the card
                // shows success.
                rxBus.post(PaymentEvents.PaymentSuccessEvent(otherCard?.model?.category))
                stateLiveData.value = STATE_SUCCESS
                true
            }

            else -> {
                stateLiveData.value = STATE_FAILURE
                true
            }
        }
    }

    /**
     * The subscription fetch runs in parallel and is not awaited, so plans can be published before
     * subscriptionDetails is refreshed. It uses the same retry schedule as createSubscriptionLink.
     */
    fun fetchAllPlans(retryCount: Int = 3, delayMs: Long = 500L) {
        fetchSubscriptionDetails() // Fetch initial status

        stateLiveData.value = STATE_LOADING
        scope.launch(Dispatchers.IO) {
            var attemptsLeft = retryCount
            while (true) {
                try {
                    val plans = paymentDataRepository.updatePaymentMethod(
                        preferenceManager.getTenant().languageCode,
                        (otherCard?.model as OtherCard?)?.feature ?: "spaces",
                        (otherCard?.model as OtherCard?)?.category,
                        true
                    )
                    withContext(Dispatchers.Main) {
                        // Plans are stored before STATE_PLANS is posted, so an observer reacting
                        // to the state can read them through getSpacesPaymentPlans.
                        spacesPaymentPlans = plans
                        stateLiveData.value = STATE_PLANS
                    }
                    return@launch
                } catch (e: Exception) {
                    Log.e(tag, "Error fetching payment plans: $e")
                    if (attemptsLeft <= 0) break
                    attemptsLeft--
                    delay(delayMs)
                }
            }
            withContext(Dispatchers.Main) {
                stateLiveData.value = STATE_ERROR
            }
        }
    }

    /**
     * Keeps subscriptionDetails and the local subscription store in step with a fresh status.
     * Active subscriptions are kept, CANCELLED ones stay until their end date passes, and anything
     * else clears the card's category.
     */
    private fun updateSubscriptionState(freshDetails: PaymentDetails?) {
        when (freshDetails?.status) {
            "COMPLETE",
            "ACTIVE" -> {
                subscriptionDetails = freshDetails
                UserSubscriptionsUtilities.addSubscription(
                    freshDetails!!
                )
            }
            "CANCELLED" -> {
                // A cancelled plan whose end date is still ahead counts as a subscription, for
                // example one cancelled today but paid through next month.
                if (Utilities.isFutureDate(freshDetails!!.subscriptionEndAt)) {
                    subscriptionDetails = freshDetails
                    UserSubscriptionsUtilities.addSubscription(freshDetails)
                } else {
                    subscriptionDetails = null
                    UserSubscriptionsUtilities.removeByCategory(
                        otherCard?.model?.category
                    )
                }
            }
            else -> {
                subscriptionDetails = null
                UserSubscriptionsUtilities.removeByCategory(otherCard?.model?.category)
            }
        }
    }

    fun verifyPaymentStatus(retryCount: Int = 3, delayMs: Long = 500L) {
        // The snapshot keeps the id fixed even if createSubscriptionLink clears paymentDetails
        // while retries run.
        val detailsToVerify = paymentDetails
        // Without a link id there is nothing to check, so the call returns without changing state.
        if (detailsToVerify?.id == null) return

        stateLiveData.value = STATE_LOADING
        scope.launch(Dispatchers.IO) {
            var attemptsLeft = retryCount
            while (true) {
                try {
                    val details =
                        paymentDataRepository.getPaymentHistory(
                            preferenceManager.getTenant().languageCode,
                            detailsToVerify.id!!
                        )
                    withContext(Dispatchers.Main) {
                        // shouldVerify = true lets a still-pending result start the slower
                        // polling.
                        handlePaymentInfo(details, shouldVerify = true)
                    }
                    return@launch
                } catch (e: Exception) {
                    Log.e(tag, "Error verifying payment status: $e")
                    if (attemptsLeft <= 0) break
                    attemptsLeft--
                    delay(delayMs)
                }
            }
            withContext(Dispatchers.Main) {
                stateLiveData.value = STATE_ERROR
            }
        }
    }

    /**
     * Polls the payment history at most twice: after 5 s, then after a further 10 s (15 s from
     * start). It stops once handlePaymentInfo reports a settled payment.
     */
    private fun verifyPaymentStatusForPendingState() {
        if (!verifyPending) return // Only proceed if explicitly flagged
        verifyPending = false

        scope.launch(Dispatchers.IO) {
            // Written on Main and read before the next wait.
            var updatedState = false
            listOf(5, 10).forEach { seconds ->
                if (updatedState) return@forEach
                delay(seconds * 1000L)
                try {
                    val details =
                        paymentDataRepository.getPaymentHistory(
                            preferenceManager.getTenant().languageCode,
                            paymentDetails?.id ?: ""
                        )
                    withContext(Dispatchers.Main) {
                        updatedState =
                            handlePaymentInfo(details, shouldVerify = false) // Don't re-verify here
                    }
                } catch (e: Exception) {
                    // A failed poll is only logged; the next poll still runs, and the state stays
                    // as last published.
                    Log.e(tag, "Error occurred while verifying payment status for pending state: $e")
                }
            }
        }
    }

    fun getOtherCard() = otherCard

    fun getSubscriptionDetails() = subscriptionDetails

    fun getStateLiveData() = stateLiveDataPublic

    fun getSpacesPaymentPlans() = spacesPaymentPlans

    fun getPaymentDetails() = paymentDetails

    fun getSwipeTouchListener() = swipeTouchListener

    /**
     * Shows the locally stored subscription for the category at once; fetchAllPlans then replaces
     * it with the server copy if that call succeeds.
     */
    fun selectOtherCard(otherCard: OtherCardsData) {
        this@PaymentCardViewVM.otherCard = otherCard
        subscriptionDetails =
            UserSubscriptionsUtilities.findByCategory(
                otherCard.model?.category
            )
        fetchAllPlans()
    }

    /**
     * Re-reads only the local subscription store; no network call is made.
     */
    fun refreshSubscriptionDetails() {
        subscriptionDetails =
            UserSubscriptionsUtilities.findByCategory(
                otherCard?.model?.category
            )
    }

    fun setSpacesPaymentPlans(plans: SpacesPaymentPlans?) {
        spacesPaymentPlans = plans
    }

    fun showPlansState() {
        // Re-publishes the plans state without refetching, using whatever plans are already
        // stored.
        stateLiveData.value = STATE_PLANS
    }

    fun setPaymentDetails(details: PaymentDetails?) {
        // Lets a caller supply the link that verifyPaymentStatus will check.
        this.paymentDetails = details
    }
}
