/*
 * Runs a checkout flow. It loads plans from the repository, works out which payment options a plan
 * offers, records the payment method and instrument the user picks, creates an order or
 * subscription, hands it to a gateway provider, then checks its status and sends analytics. Screen
 * state is spread over five StateFlows that helpers often update together, and one-off actions go
 * out through a SharedFlow of side effects. UI calls enter through dispatchIntent or
 * dispatchEvent, and each call runs in its own viewModelScope coroutine. Plans start loading at
 * construction, and the fields processing, topUpDetail and subscriptionDetail carry a payment
 * attempt from creation through the status check.
 */
package com.solnotra.sdk.payments.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solnotra.sdk.payments.analytics.PaymentsAnalyticsEvent
import com.solnotra.sdk.payments.analytics.toAnalyticsProperties
import com.solnotra.sdk.payments.config.PaymentsSdk
import com.solnotra.sdk.payments.config.PaymentsSessionConfig
import com.solnotra.sdk.payments.data.model.AppInfo
import com.solnotra.sdk.payments.data.model.PaymentCard
import com.solnotra.sdk.payments.data.model.PaymentInstrument
import com.solnotra.sdk.payments.data.model.PaymentMethod
import com.solnotra.sdk.payments.data.model.PaymentResultData
import com.solnotra.sdk.payments.data.model.TransactionState
import com.solnotra.sdk.payments.data.repository.PaymentsRepository
import com.solnotra.sdk.payments.data.request.CreatePaymentRequest
import com.solnotra.sdk.payments.data.request.VerifySubscriptionStatusRequest
import com.solnotra.sdk.payments.data.response.PaymentDetail
import com.solnotra.sdk.payments.data.response.PaymentPlan
import com.solnotra.sdk.payments.data.response.PaymentPlanData
import com.solnotra.sdk.payments.data.response.SubscriptionDetail
import com.solnotra.sdk.payments.data.response.TopUpDetail
import com.solnotra.sdk.payments.data.response.TransactionDetail
import com.solnotra.sdk.payments.data.response.isPaidOrActive
import com.solnotra.sdk.payments.gateway.PaymentGateway
import com.solnotra.sdk.payments.gateway.PaymentProviderRegistry
import com.solnotra.sdk.payments.gateway.PaymentSubmitResult
import com.solnotra.sdk.payments.gateway.VpaValidationResult
import com.solnotra.sdk.payments.preferences.PaymentsPreferenceStore
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class PaymentsViewModel(
    private val repository: PaymentsRepository,
    private val providerRegistry: PaymentProviderRegistry,
    private val config: PaymentsSessionConfig,
    private val preferenceStore: PaymentsPreferenceStore,
) : ViewModel() {
    private companion object

    /**
     * The plans screen's choice wins, and the options screen's choice is the fallback.
     * applyPaymentMethod writes the same method into both states, so they normally agree.
     */
    private val selectedMethod get() = plansState.value.selectedPaymentMethod ?: optionsState.value.selectedPaymentMethod
    /**
     * plansState is read first. subscriptionState's plan changes only in applyFetchedPlans and
     * selectSubscriptionPlan, while top-up selection writes only plansState.
     */
    private val selectedPlan get() = plansState.value.selectedPlan ?: subscriptionState.value.selectedPlan
    /**
     * Comes from the last createPayment result and is null once a subscription attempt clears
     * topUpDetail. It is read for analytics and for the order status lookup.
     */
    private val orderId get() = topUpDetail?.orderId
    private val subscriptionId get() = subscriptionDetail?.gatewaySubscriptionId
    /**
     * Reported as "autoSelectedMethod" in PAYMENT_INITIATED. It is set only by applyPaymentMethod.
     */
    @Volatile
    private var autoSelectedMethod: Boolean = true
    /**
     * Whether this is null decides which branch fetchPaymentStatus takes: order status when set,
     * subscription status when null.
     */
    private var topUpDetail: TopUpDetail? = null
    private var subscriptionDetail: SubscriptionDetail? = null

    private val plansState = MutableStateFlow(PaymentPlansUiState())
    val plansUiState: StateFlow<PaymentPlansUiState> = plansState.asStateFlow()

    private val optionsState = MutableStateFlow(PaymentOptionsUiState())
    val optionsUiState: StateFlow<PaymentOptionsUiState> = optionsState.asStateFlow()

    private val subscriptionState = MutableStateFlow(SubscriptionSinglePlanUiState())
    val subscriptionUiState: StateFlow<SubscriptionSinglePlanUiState> = subscriptionState.asStateFlow()

    private val successState = MutableStateFlow(PaymentSuccessUiState())
    val successUiState: StateFlow<PaymentSuccessUiState> = successState.asStateFlow()

    private val transactionState = MutableStateFlow(PaymentTransactionUiState())
    val transactionUiState: StateFlow<PaymentTransactionUiState> = transactionState.asStateFlow()
    /**
     * Guards handleMakePaymentIntent against a second concurrent attempt. It is set there and
     * cleared by failTransaction, resetPaymentFlow and the finally block of fetchPaymentStatus.
     * setTransactionState copies its value into each new transaction UI state.
     */
    private var processing = false

    /**
     * No replay, so an effect emitted while nothing collects is lost. With collectors lagging by
     * 16 items, tryEmit drops the effect and returns false, while emit suspends until there is
     * room.
     */
    private val sideEffects = MutableSharedFlow<PaymentSideEffect>(extraBufferCapacity = 16)
    val sideEffectFlow: SharedFlow<PaymentSideEffect> = sideEffects.asSharedFlow()

    private var selectedInstrument: PaymentInstrument? = null
    private var gateway: PaymentGateway? = null
    private val couponFlowDelegate = CouponFlowDelegate(repository)
    private val gatewayFlowDelegate = GatewayFlowDelegate(providerRegistry)
    private val paymentMethodBuilder = PaymentMethodBuilder(preferenceStore)

    /**
     * Loading starts before any screen collects, so the first collected plans state already has
     * isLoading set.
     */
    init {
        fetchPaymentPlans()
    }

    private fun toNavigateSideEffect(navigate: UiIntent.Navigate): PaymentSideEffect =
        PaymentSideEffect.Navigate(navigate)

    /**
     * Writes the same plan data into both plan states and selects the first plan, which replaces
     * any earlier selection. For example, plans [A, B] select A, and an empty or null list selects
     * null. Only actions with isValid == true count. The method section is hidden only when the
     * first enabled method is "iap", so a null list keeps it shown. Payment options are not
     * rebuilt here; that happens on plan selection or setGateway.
     */
    private fun applyFetchedPlans(data: PaymentPlanData, backSource: String?) {
        val plans = data.paymentPlans.orEmpty()
        plansState.value = plansState.value.copy(
            planData = data,
            selectedPlan = plans.firstOrNull(),
            isLoading = false,
            error = null,
        )
        subscriptionState.value = subscriptionState.value.copy(
            planData = data,
            selectedPlan = plans.firstOrNull(),
            validPlanActions = data.actions?.filter { action -> action.isValid == true }?.map { action -> action.action }?.toSet().orEmpty(),
            showPaymentMethodSection = data.enabledPaymentMethods?.firstOrNull() != "iap",
            showPlanChangeAnimation = backSource == "BACK",
            isLoading = false,
            error = null,
        )
        // Lets the UI configure providers from the fresh gateway config. tryEmit means the effect
        // is lost if no collector is active.
        sideEffects.tryEmit(PaymentSideEffect.SetupPaymentProviders(data.gatewayConfig, plans))
    }

    /**
     * Needs both a plan and plan data from either state, so it does nothing before the first
     * successful fetch. Amount and method list are updated at once. UPI apps load in a new
     * coroutine, and a method is auto-chosen there only if none is selected yet, so a user's
     * choice is never overwritten. Each call launches its own coroutine, and earlier ones are not
     * cancelled.
     */
    private fun refreshPaymentOptions(plan: PaymentPlan?) {
        if (plan == null) return
        val planData = plansState.value.planData ?: subscriptionState.value.planData ?: return
        val paymentMethods = paymentMethodBuilder.filterMethods(planData, plan)
        optionsState.value = optionsState.value.copy(amountText = plan.amountText.orEmpty(), paymentMethods = paymentMethods)
        viewModelScope.launch {
            val apps = loadUpiAppsIfNeeded(paymentMethods)
            // Checked after the suspending app load, so a selection the user makes while apps load
            // still wins.
            if (optionsState.value.selectedPaymentMethod == null) {
                paymentMethodBuilder.resolvePaymentMethodForCheckout(paymentMethods, apps.firstOrNull())?.let {
                    applyPaymentMethod(method = it, autoSelected = true)
                }
            }
        }
    }

    /**
     * When no method is "upi", the list is cleared through updateUpiOptions, which also resets the
     * loading flag. Otherwise a null gateway or any exception from it yields an empty list, so
     * loading always ends.
     */
    private suspend fun loadUpiAppsIfNeeded(paymentMethods: List<PaymentMethod>): List<AppInfo> {
        if (paymentMethods.none { it.method == "upi" }) {
            return updateUpiOptions(emptyList())
        }
        optionsState.value = optionsState.value.copy(upiAppsLoading = true)
        val apps = try {
            gateway?.getUpiApps().orEmpty()
        } catch (_: Exception) {
            emptyList()
        }
        return updateUpiOptions(apps)
    }

    /**
     * autoSelectedMethod becomes true for automatic picks and false for a manual pick that differs
     * (by equals) from the current method. Re-picking the same method keeps the old flag. For
     * example, auto-chosen UPI stays true when the user taps that same UPI method, and turns false
     * when the user picks a card.
     */
    private fun applyPaymentMethod(method: PaymentMethod, autoSelected: Boolean) {
        if (autoSelected) {
            autoSelectedMethod = true
        } else if (method != selectedMethod) {
            autoSelectedMethod = false
        }
        // Only a UPI method replaces the display method. Any other choice keeps the plans state's
        // previous display method.
        val displayMethod = if (method.method == "upi") method else plansState.value.selectedDisplayPaymentMethod

        // The same method and display method are written to all three screen states so
        // selectedMethod reads the same whichever state it consults.
        plansState.value = plansState.value.copy(selectedPaymentMethod = method, selectedDisplayPaymentMethod = displayMethod)
        subscriptionState.value = subscriptionState.value.copy(selectedPaymentMethod = method, selectedDisplayPaymentMethod = displayMethod)
        optionsState.value = optionsState.value.copy(selectedPaymentMethod = method, selectedDisplayPaymentMethod = displayMethod)
    }

    /**
     * Packages not in the order map to null and sort last. sortedWith is stable, so they keep
     * their relative order. For example, order ["b","a"] and apps a, b, c give b, a, c. An empty
     * order returns the list unchanged.
     */
    private fun sortUpiAppsByPlanOrder(apps: List<AppInfo>, upiAppOrder: List<String>): List<AppInfo> =
        if (upiAppOrder.isEmpty()) apps else {
            val orderMap = upiAppOrder.withIndex().associate { (idx, pkg) -> pkg to idx }
            apps.sortedWith(compareBy(nullsLast()) { orderMap[it.packageName] })
        }

    private fun trackAnalyticsEvent(
        eventName: String,
        properties: Map<String, Any?> = emptyMap(),
        plan: PaymentPlan? = null,
        isDynamicallyNamed: Boolean = false,
    ) {
        // Plan properties come first in the map sum, so an explicit property with the same key
        // overrides the plan's value.
        val finalProps = plan?.let { it.toAnalyticsProperties() + properties } ?: properties
        PaymentsSdk.dispatchAnalytics(PaymentsAnalyticsEvent(eventName, finalProps, isDynamicallyNamed))
    }

    /**
     * The status is fetched with isSubscriptionFlow = false, so a non-IAP subscription resolves to
     * FAILED without a network call and the result is never Finish. A top-up still queries its
     * order status, which may report it paid.
     */
    private suspend fun applyPaymentSubmitFailure(errorCode: Int, message: String?, purchase: PaymentResultData?) {
        fetchPaymentStatus(isSubscriptionFlow = false, purchase = purchase)
        val plan = selectedPlan
        val method = selectedMethod?.method
        trackAnalyticsEvent(
            eventName = "PAYMENT_FAILED",
            properties = mapOf("eventType" to "EVENT", "errorCode" to errorCode, "reason" to message, "paymentMethod" to method, "orderId" to orderId, "subscriptionId" to subscriptionId, "couponCode" to plan?.couponCodeSection?.appliedCoupon, "couponType" to plan?.couponCodeSection?.couponType),
            plan = plan, isDynamicallyNamed = false,
        )
    }

    /**
     * Order matters. A paid or active detail is Success even when detail came from a subscription.
     * A subscription plan in the success flow that is not paid yet ends as Finish. Everything
     * else, including a null detail after an error, is Failure.
     */
    private fun applyTransactionDetail(detail: TransactionDetail?, isSubscriptionFlow: Boolean) {
        setTransactionState(
            when {
                detail != null && detail.isPaidOrActive() -> TransactionState.Success<Any>()
                isSubscriptionPlan && isSubscriptionFlow -> TransactionState.Finish()
                else -> TransactionState.Failure()
            }
        )
    }

    /**
     * The status check runs before analytics, so plan and method are read afterwards. Two events
     * are sent: a fixed PAYMENT_SUCCESS and one named from the plan's analyticsName, marked as
     * dynamically named.
     */
    private suspend fun applyPaymentSubmitSuccess(purchase: PaymentResultData?) {
        fetchPaymentStatus(isSubscriptionFlow = true, purchase = purchase)
        val plan = selectedPlan
        val method = selectedMethod?.method
        val props = mapOf("eventType" to "EVENT", "gatewayOrderId" to purchase?.orderId, "paymentMethod" to method, "orderId" to orderId, "subscriptionId" to subscriptionId, "couponCode" to plan?.couponCodeSection?.appliedCoupon, "couponType" to plan?.couponCodeSection?.couponType)
        trackAnalyticsEvent("PAYMENT_SUCCESS", props, plan, false)
        trackAnalyticsEvent("${plan?.analyticsName}_SUCCESS", props, plan, true)
    }

    /**
     * Replaces the whole transaction UI state rather than copying it. null clears the transaction,
     * and isPaymentTransactionActive reflects processing at the moment of the call.
     */
    private fun setTransactionState(state: TransactionState?) {
        transactionState.value = PaymentTransactionUiState(transactionState = state, isPaymentTransactionActive = processing)
    }

    /**
     * The saved package read here is the one selectUpiApp stores, so the last chosen app is
     * offered as the default. The sorted list is returned for auto-selection in
     * refreshPaymentOptions.
     */
    private fun updateUpiOptions(apps: List<AppInfo>): List<AppInfo> {
        val planData = plansState.value.planData ?: subscriptionState.value.planData
        val sortedApps = sortUpiAppsByPlanOrder(apps, planData?.upiAppsOrder.orEmpty())
        optionsState.value = optionsState.value.copy(
            upiApps = sortedApps,
            upiAppsLoading = false,
            defaultAppPackage = preferenceStore.getLastSelectedUpiAppPackage(),
        )
        return sortedApps
    }

    private fun failTransaction(message: String) {
        // Cleared before the state is set, so the Failure state reports the transaction as
        // inactive.
        processing = false
        setTransactionState(TransactionState.Failure(message))
    }

    /**
     * Sets Pending, picks order or subscription status by whether topUpDetail is set, logs
     * PAYMENT_STATUS and maps the result through applyTransactionDetail. Any exception maps as a
     * null detail, which gives Finish or Failure. The finally block clears processing on every
     * exit, including the early return for a missing order reference.
     */
    private suspend fun fetchPaymentStatus(
        isSubscriptionFlow: Boolean,
        purchase: PaymentResultData?,
    ) {
        try {
            // The Pending flag is true only for a subscription plan in the success flow.
            setTransactionState(TransactionState.Pending(isSubscriptionPlan && isSubscriptionFlow))
            val isIapMethod = selectedMethod?.method == "iap"
            val result = if (topUpDetail == null) {
                // Receives subscriptionDetail's id, while the subscriptionId used in analytics is
                // its gatewaySubscriptionId.
                getSubscriptionStatus(
                    subscriptionId = subscriptionDetail?.id,
                    isSubscriptionFlow = isSubscriptionFlow,
                    purchase = purchase,
                    isIapMethod = isIapMethod,
                )
            } else {
                val orderReference = orderId
                if (orderReference.isNullOrEmpty()) {
                    setTransactionState(TransactionState.Failure("Missing order reference"))
                    return
                }
                repository.getOrderStatus(
                    orderId = orderReference,
                    purchaseToken = if (isIapMethod) purchase?.purchaseToken else null,
                )
            }
            trackAnalyticsEvent(
                eventName = "PAYMENT_STATUS",
                properties = mapOf(
                    "planId" to selectedPlan?.planId,
                    "orderId" to orderId,
                    "subscriptionId" to subscriptionId,
                    "paymentStatus" to result?.paymentStatus,
                    "transactionId" to result?.transactionId,
                ),
                plan = null,
                isDynamicallyNamed = false,
            )
            applyTransactionDetail(result, isSubscriptionFlow)
        } catch (_: Exception) {
            applyTransactionDetail(null, isSubscriptionFlow)
        } finally {
            processing = false
        }
    }

    /**
     * Compares against the plan type string also used in handleMakePaymentIntent's plan type
     * switch.
     */
    private val isSubscriptionPlan get() = selectedPlan?.type == "SUBSCRIPTION"

    /**
     * Three cases, in order. For Google Play with a purchase token, it waits 3000 ms and creates
     * the subscription on the server, passing the token as transactionId. Without a subscription
     * flow or id, it returns FAILED with no call. Otherwise it waits 3000 ms and verifies the
     * subscription with the purchase's payment id, order id and signature. Errors are logged and
     * give a detail with a null status.
     */
    private suspend fun getSubscriptionStatus(
        subscriptionId: String?,
        isSubscriptionFlow: Boolean,
        purchase: PaymentResultData?,
        isIapMethod: Boolean,
    ): TransactionDetail {
        return try {
            val purchaseToken = purchase?.purchaseToken
            when {
                isIapMethod && purchaseToken != null -> {
                    delay(3000)
                    // With no plan there is nothing to create, so the purchase reports FAILED.
                    val plan = selectedPlan ?: return TransactionDetail(null, "FAILED")
                    val subscription = repository.createSubscription(
                        CreatePaymentRequest(
                            planId = plan.planId.orEmpty(),
                            isGooglePlayPayment = true,
                            source = config.source,
                            episodeId = config.episodeId,
                            seriesId = config.seriesId,
                            campaign = config.campaign,
                            feature = config.feature,
                            couponCode = plan.couponCodeSection?.appliedCoupon,
                            transactionId = purchaseToken,
                        )
                    )
                    TransactionDetail(null, subscription.status)
                }
                !isSubscriptionFlow || subscriptionId == null -> TransactionDetail(null, "FAILED")
                else -> {
                    delay(3000)
                    val status = repository.verifySubscriptionStatus(
                        subscriptionId = subscriptionId,
                        request = VerifySubscriptionStatusRequest(
                            paymentId = purchase?.paymentId,
                            orderId = purchase?.orderId,
                            signature = purchase?.signature,
                        ),
                    )
                    TransactionDetail(null, status.status)
                }
            }
        } catch (e: Exception) {
            Log.e("PaymentsSDK", "getSubscriptionFetchResult", e)
            TransactionDetail(null, null)
        }
    }

    /**
     * Builds a method titled from the app name, for example "<appName> UPI". Because its method is
     * "upi", it also becomes the display method. The package is saved for updateUpiOptions to
     * offer as default, and the method is saved through the builder.
     */
    private fun selectUpiApp(app: AppInfo, autoSelected: Boolean) {
        selectedInstrument = PaymentInstrument.UpiApp(app)
        val upiMethod = PaymentMethod(
            title = "${app.appName} UPI",
            method = "upi",
            image = app.appLogoUrl,
            appInfo = app,
        )
        applyPaymentMethod(upiMethod, autoSelected)
        preferenceStore.setLastSelectedUpiAppPackage(app.packageName)
        paymentMethodBuilder.savePaymentMethod(upiMethod)
    }

    /**
     * Only trims and checks the code. A blank or whitespace-only code shows a toast and sends no
     * event.
     */
    private fun applyCouponCode(couponCode: String) {
        val coupon = couponCode.trim()
        if (coupon.isEmpty()) {
            sideEffects.tryEmit(PaymentSideEffect.ShowToast("Invalid coupon code"))
            return
        }
        trackAnalyticsEvent("CONTINUE_WITH_COUPON_CLICKED", mapOf("eventType" to "ACTION", "couponCode" to coupon), plan = null, isDynamicallyNamed = false)
    }

    /**
     * Does nothing unless the coupon sheet is open. When it is open, the sheet is hidden and, if a
     * code came back, plans are refetched with that code and the loading indicator shown.
     */
    private fun clearCouponState(source: String?) {
        if (subscriptionState.value.showCouponCodeBottomSheet) {
            subscriptionState.value = subscriptionState.value.copy(showCouponCodeBottomSheet = false)
            if (source != null) fetchPaymentPlans(couponCode = source)
        }
    }

    /**
     * Cancels the current provider and clears processing and the transaction state. No coroutine
     * is cancelled here.
     */
    private fun resetPaymentFlow() {
        gatewayFlowDelegate.cancelProvider()
        processing = false
        setTransactionState(null)
    }

    private fun trackCouponExitPopup(response: Boolean) { trackAnalyticsEvent("COUPON_EXIT_POPUP_CLICKED", mapOf("eventType" to "ACTION", "response" to if (response) "Yes" else "No"), plan = null, isDynamicallyNamed = false) }

    private fun closeCouponScreen(source: String?) {
        trackAnalyticsEvent("COUPON_SCREEN_CLOSED", mapOf("eventType" to "ACTION"), plan = null, isDynamicallyNamed = false)
        clearCouponState(source)
    }

    /**
     * Clears any card, UPI app or VPA so Google Play checkout gets no instrument. The "iap" method
     * makes handleMakePaymentIntent use the Google Play path.
     */
    private fun selectGooglePlay() {
        selectedInstrument = null
        applyPaymentMethod(PaymentMethod("Google Play", "iap"), false)
    }

    /**
     * Needs a selected plan and method; with no method it navigates to "payment_options" instead.
     * On the main dispatcher, processing is checked and set with no suspension in between, so a
     * second tap sees it set. The flow creates the order or subscription, picks a provider, builds
     * and submits the request, sends analytics, then resolves success or failure. Every failure
     * path goes through failTransaction.
     */
    private suspend fun handleMakePaymentIntent(source: String, activity: Any?) {
        if (processing) return
        val plan = selectedPlan ?: return
        val method = selectedMethod ?: run {
            sideEffects.tryEmit(toNavigateSideEffect(UiIntent.Navigate.To("payment_options")))
            return
        }
        val isIap = method.method == "iap"
        processing = true
        setTransactionState(TransactionState.Pending())
        try {
            val request = CreatePaymentRequest(
                planId = plan.planId.orEmpty(),
                isGooglePlayPayment = isIap,
                source = config.source,
                episodeId = config.episodeId,
                seriesId = config.seriesId,
                campaign = config.campaign,
                feature = config.feature,
                couponCode = plan.couponCodeSection?.appliedCoupon,
            )
            // ONE_TIME stores its order in topUpDetail. SUBSCRIPTION clears topUpDetail so the
            // status check takes the subscription branch. A Google Play subscription makes no
            // server call here and uses an empty PaymentDetail, because getSubscriptionStatus
            // creates the subscription later with the purchase token. Any other type fails.
            val orderResult = when (plan.type) {
                "ONE_TIME" -> repository.createPayment(request).also { topUpDetail = it }
                "SUBSCRIPTION" -> {
                    topUpDetail = null
                    if (isIap) {
                        subscriptionDetail = null; PaymentDetail()
                    } else {
                        repository.createSubscription(request).also {
                            subscriptionDetail = it
                        }
                    }
                }
                else -> null
            } ?: run {
                failTransaction("Unsupported payment plan")
                return
            }
            // Google Play payments always use "google_play". Other payments use the order's
            // gateway type, with "razorpay" when none is given.
            val gatewayName = if (isIap) "google_play" else (orderResult.gatewayConfig?.gatewayType ?: "razorpay")
            val provider = gatewayFlowDelegate.selectProvider(gatewayName) ?: run {
                failTransaction("Payment provider unavailable")
                return
            }
            // A null or blank email is replaced by the configured fallback before the provider
            // sees the user.
            val user = config.userInfoProvider().let {
                if (it.emailId.isNullOrBlank()) {
                    it.copy(emailId = config.fallbackEmailId)
                } else {
                    it
                }
            }
            val paymentRequest = provider.startPayment(method, selectedInstrument, orderResult, plan, user) ?: run {
                failTransaction("Could not build payment request")
                return
            }
            // The web view is shown only for the "razorpay" provider, but it is hidden after every
            // submit, whether it returns or throws.
            if (provider.providerType == "razorpay") sideEffects.emit(PaymentSideEffect.ChangeWebViewVisibility(true))
            val submitResult = try {
                provider.submitPayment(paymentRequest, activity)
            } finally {
                sideEffects.tryEmit(PaymentSideEffect.ChangeWebViewVisibility(false))
            }
            // Provider name and package are only known for a UPI app instrument and are null for
            // cards, VPA and Google Play.
            val instrument = (selectedInstrument as? PaymentInstrument.UpiApp)?.appInfo
            val props = mapOf("eventType" to "ACTION", "source" to source, "paymentMethod" to method.method, "paymentProvider" to instrument?.appName, "paymentProviderId" to instrument?.packageName, "autoSelectedMethod" to autoSelectedMethod, "orderId" to orderId, "subscriptionId" to subscriptionId, "couponCode" to plan.couponCodeSection?.appliedCoupon, "couponType" to plan.couponCodeSection?.couponType,)
            trackAnalyticsEvent("PAYMENT_INITIATED", props, plan, false)
            trackAnalyticsEvent("${plan.analyticsName}_INITIATED", props, plan, true)
            // Analytics are sent before this branch, so PAYMENT_INITIATED is logged for both
            // results.
            when (submitResult) {
                is PaymentSubmitResult.Success -> applyPaymentSubmitSuccess(submitResult.data)
                is PaymentSubmitResult.Error -> applyPaymentSubmitFailure(submitResult.code, submitResult.message, submitResult.data)
            }
        } catch (error: Throwable) {
            // kotlinx's CancellationException is this JVM type, so coroutine cancellation
            // propagates instead of being reported as a failed payment.
            if (error is CancellationException) throw error
            failTransaction(error.message ?: "Error making payment")
        }
    }

    /**
     * Resets coupon validation to Idle each time the sheet opens, so an earlier result is not
     * shown again.
     */
    private fun onCouponStripClicked() {
        subscriptionState.value = subscriptionState.value.copy(showCouponCodeBottomSheet = true, couponValidationState = CouponValidationState.Idle)
        trackAnalyticsEvent("COUPON_STRIP_CLICKED", mapOf("eventType" to "ACTION", "planId" to selectedPlan?.planId), plan = null, isDynamicallyNamed = false)
    }

    /**
     * Unlike selectPaymentMethod, there is no early return, so a changed card always replaces the
     * stored instrument.
     */
    private fun selectCard(card: PaymentCard) {
        selectedInstrument = PaymentInstrument.Card(card)
        applyPaymentMethod(PaymentMethod("Card", "credit_card", null), false)
    }

    /**
     * Compares only the method string. Tapping the current method does nothing and keeps its
     * instrument, such as a chosen UPI app. Any other method clears the instrument.
     */
    private fun selectPaymentMethod(method: PaymentMethod) {
        if (method.method == selectedMethod?.method) return
        selectedInstrument = null
        applyPaymentMethod(method, false)
    }

    /**
     * The code reaches the request as backSource without a loading indicator. applyFetchedPlans
     * animates only when that value equals "BACK".
     */
    private fun fetchPlansWithCoupon(code: String?) {
        fetchPaymentPlans(backSource = code, showLoading = false)
    }

    /**
     * The event records the coupon applied before the refetch. The refetch passes no coupon code
     * and shows loading.
     */
    private fun removeCoupon() {
        val plan = selectedPlan
        trackAnalyticsEvent(eventName = "COUPON_REMOVED", properties = mapOf("eventType" to "ACTION", "couponCode" to plan?.couponCodeSection?.appliedCoupon, "couponType" to plan?.couponCodeSection?.couponType), plan = null, isDynamicallyNamed = false)
        subscriptionState.value = subscriptionState.value.copy(couponValidationState = CouponValidationState.Idle)
        fetchPaymentPlans()
    }

    /**
     * Writes both plan states, unlike top-up selection, so the single-plan subscription screen
     * follows the choice.
     */
    private fun selectSubscriptionPlan(plan: PaymentPlan) {
        plansState.value = plansState.value.copy(selectedPlan = plan)
        subscriptionState.value = subscriptionState.value.copy(selectedPlan = plan)
        refreshPaymentOptions(plan)
        trackAnalyticsEvent("SUBSCRIPTION_PLAN_CLICKED", mapOf("eventType" to "ACTION"), plan, false)
    }

    /**
     * Only plansState changes. selectedPlan still returns this plan because plansState is read
     * first.
     */
    private fun selectTopUpPlan(plan: PaymentPlan) {
        plansState.value = plansState.value.copy(selectedPlan = plan)
        refreshPaymentOptions(plan)
        trackAnalyticsEvent("TOP_UP_PLAN_CLICKED", mapOf("eventType" to "ACTION"), plan, false)

    }

    private fun updateTransactionState(state: TransactionState) {
        setTransactionState(state)
    }

    /**
     * Both values arrive as empty strings when the intent's values are null.
     */
    private fun selectUpiVpa(vpa: String, purchaseToken: String) {
        selectedInstrument = PaymentInstrument.UpiVpa(vpa, purchaseToken)
        applyPaymentMethod(PaymentMethod("UPI ID", "vpa", null), false)
    }

    /**
     * Any action other than "BACK" is ignored. For "BACK", the silent refetch sets
     * showPlanChangeAnimation in applyFetchedPlans.
     */
    private fun handleBackAction(source: String?) {
        if (source == "BACK") {
            fetchPaymentPlans(backSource = source, showLoading = false)
        }
    }

    /**
     * Uses the selected plan when no plan id is given, and stops with a toast if the id is null or
     * empty or the trimmed code is blank. The state passes through Validating. A response stores
     * Success(result) even when result.isValid is not true, and only the analytics event tells the
     * two apart. An exception stores Error and shows a toast.
     */
    private suspend fun validateCoupon(code: String, planId: String?) {
        val resolvedPlanId = planId ?: selectedPlan?.planId
        val coupon = code.trim()
        if (resolvedPlanId.isNullOrEmpty() || coupon.isEmpty()) {
            sideEffects.tryEmit(PaymentSideEffect.ShowToast("Enter a valid coupon code"))
            return
        }
        trackAnalyticsEvent("COUPON_ARROW_CLICKED", mapOf("eventType" to "ACTION", "typedText" to coupon), plan = null, isDynamicallyNamed = false)
        subscriptionState.value = subscriptionState.value.copy(couponValidationState = CouponValidationState.Validating)
        try {
            val result = couponFlowDelegate.validateCoupon(resolvedPlanId, coupon)
            subscriptionState.value = subscriptionState.value.copy(couponValidationState = CouponValidationState.Success(result))
            if (result.isValid == true) {
                trackAnalyticsEvent("COUPON_APPLIED_SUCCESS", mapOf("eventType" to "EVENT", "couponCode" to coupon, "couponType" to result.couponType), null, false)
            } else {
                trackAnalyticsEvent("COUPON_APPLIED_FAILED", mapOf("eventType" to "EVENT", "couponCode" to coupon, "reason" to result.message), null, false)
            }
        } catch (e: Exception) {
            subscriptionState.value = subscriptionState.value.copy(couponValidationState = CouponValidationState.Error(e.message ?: "Failed to validate coupon"))
            trackAnalyticsEvent("COUPON_APPLIED_FAILED", mapOf("eventType" to "EVENT", "couponCode" to coupon, "reason" to e.message), null, false)
            sideEffects.tryEmit(PaymentSideEffect.ShowToast(e.message ?: "Failed to apply coupon"))
        }
    }

    /**
     * Finish ends the flow with resultStatus -1.
     */
    fun dispatchEvent(event: UiEvent) {
        viewModelScope.launch {
            when (event) {
                is UiEvent.Finish -> sideEffects.tryEmit(PaymentSideEffect.FlowTerminated(resultStatus = -1))
            }
        }
    }

    /**
     * Each intent runs in its own coroutine, so suspending handlers such as payment, coupon
     * validation and navigation can interleave. Navigate uses emit and waits for buffer room;
     * handlers that emit side effects otherwise use tryEmit.
     */
    fun dispatchIntent(intent: UiIntent) {
        viewModelScope.launch {
            when (intent) {
                is UiIntent.Navigate -> sideEffects.emit(toNavigateSideEffect(intent))
                is UiIntent.MakePaymentIntent -> handleMakePaymentIntent(intent.source, intent.host)
                is UiIntent.ValidateCouponCode -> validateCoupon(intent.couponCode, intent.planId)
                is UiIntent.ApplyCouponCode -> applyCouponCode(intent.couponCode)
                is UiIntent.RemoveCoupon -> removeCoupon()
                is UiIntent.TopUpPlanSelected -> selectTopUpPlan(intent.plan)
                is UiIntent.SubscriptionPlanSelected -> selectSubscriptionPlan(intent.plan)
                is UiIntent.PaymentMethodSelected -> selectPaymentMethod(intent.paymentMethod)
                is UiIntent.AppSelected -> selectUpiApp(intent.appInfo, intent.isDefault)
                is UiIntent.PaymentCardUpdated -> selectCard(intent.card)
                is UiIntent.UpiVpaUpdated -> selectUpiVpa(intent.vpa.orEmpty(), intent.vpaToken.orEmpty())
                is UiIntent.GooglePlayBillingSelected -> selectGooglePlay()
                is UiIntent.UpdateTransactionState -> setTransactionState(intent.state)
                is UiIntent.DismissBottomSheet -> setTransactionState(null)
                is UiIntent.CancelPayment -> resetPaymentFlow()
                is UiIntent.OpenEnterCouponCodeScreen -> onCouponStripClicked()
                is UiIntent.CouponScreenClosed -> closeCouponScreen(intent.appliedCouponCode)
                is UiIntent.CouponExitPopupClicked -> trackCouponExitPopup(intent.accepted)
                is UiIntent.UserAction -> handleBackAction(intent.action)
                is UiIntent.PaymentPlanChanged -> fetchPlansWithCoupon(intent.action)
                is UiIntent.RetryFetch -> fetchPaymentPlans()
            }
        }
    }

    /**
     * The event name depends only on the screen key. Source and time spent are added to every view
     * event.
     */
    fun trackScreenView(screen: ScreenKey, timeSpent: Long) {
        trackAnalyticsEvent(
            eventName = when (screen) {
                ScreenKey.Payments -> "PAYMENT_SCREEN_VIEW"
                ScreenKey.Plans -> "PLAN_SCREEN_VIEW"
                ScreenKey.SubscriptionSinglePlan -> "SUBSCRIPTION_PLAN_SCREEN_VIEW"
            },
            properties = mapOf("eventType" to "VIEW", "source" to config.source, "timeSpent" to timeSpent),
            plan = null, isDynamicallyNamed = false,
        )
    }

    /**
     * Rebuilds options for the current plan so UPI apps are listed once a gateway exists. Passing
     * null leaves an empty UPI list.
     */
    fun setGateway(gateway: PaymentGateway?) { this.gateway = gateway; refreshPaymentOptions(selectedPlan) }

    /**
     * With no gateway, every VPA is reported invalid.
     */
    suspend fun validateVpa(vpa: String?): VpaValidationResult = gateway?.validateVpa(vpa) ?: VpaValidationResult(false)

    /**
     * Loading is shown only when showLoading is true. Success goes through applyFetchedPlans, and
     * an error sets the same message on both plan states. Overlapping calls are not cancelled, so
     * the last one to finish sets the state.
     */
    fun fetchPaymentPlans(couponCode: String? = null, backSource: String? = null, showLoading: Boolean = true) {
        if (showLoading) {
            plansState.value = plansState.value.copy(isLoading = true, error = null)
            subscriptionState.value = subscriptionState.value.copy(isLoading = true, error = null)
        }
        viewModelScope.launch {
            try {
                val data = repository.getPaymentHistory(
                    type = config.type,
                    source = config.source,
                    episodeId = config.episodeId,
                    seriesId = config.seriesId,
                    campaign = config.campaign,
                    feature = config.feature,
                    couponCode = couponCode,
                    backSource = backSource,
                )
                applyFetchedPlans(data, backSource)
            } catch (e: Exception) {
                val message = e.message ?: "Failed to load plans"
                plansState.value = plansState.value.copy(isLoading = false, error = message)
                subscriptionState.value = subscriptionState.value.copy(isLoading = false, error = message)
            }
        }
    }

    /**
     * Drops the gateway and releases the provider before the base class clears the ViewModel.
     */
    override fun onCleared() { gateway = null; gatewayFlowDelegate.releaseProvider(); super.onCleared() }

    internal fun onPaymentsScreenOpened() {
        trackAnalyticsEvent("PAYMENT_SCREEN_OPEN", mapOf("eventType" to "VIEW", "source" to config.source), plan = null, isDynamicallyNamed = false)
    }

    /**
     * false when no gateway is set or it rejects the number.
     */
    fun isCardValid(cardNumber: String): Boolean = gateway?.isValidCardNumber(cardNumber) == true

}
