/*
 * Backs a portfolio card. It loads portfolio data from a repository on the IO dispatcher and
 * exposes the result through stateFlow, watches the RxBus for login-state events, and turns
 * messages from the Renbetix SDK into analytics calls. All work runs in one lazily built coroutine
 * scope on the main dispatcher, which has a SupervisorJob and an exception handler that only logs.
 * onDetached cancels that scope's children, but the scope itself can still start new work.
 * eventFlow emits true when the card should close, which happens on sign-out or when the SDK sends
 * exit.
 */
package com.lorvetro.app.ui.customView.cardView

import android.os.Build
import androidx.databinding.ObservableField
import com.google.firebase.auth.FirebaseAuth
import com.lorvetro.app.analytics.AnalyticsManager
import com.lorvetro.app.application.InShortsApp
import com.lorvetro.app.common.ClickActionHandler
import com.lorvetro.app.common.RxBus
import com.lorvetro.app.data.source.PortfolioDataRepository
import com.lorvetro.app.events.LoginStateUpdatedEvent
import com.lorvetro.app.models.cards.PortfolioCard
import com.lorvetro.app.network.models.portfolio.PortfolioDataFromApi
import com.lorvetro.app.ui.activities.CardActivity
import com.lorvetro.app.ui.activities.HomeActivity
import com.lorvetro.core.utility.LogUtils
import `in`.renbetix.portfolio_tracker_sdk.RenbetixSDK
import `in`.renbetix.portfolio_tracker_sdk.core.RenbetixSDKEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.awaitFirstOrNull
import org.json.JSONObject

class PortfolioCardViewModel(
    navigator: PortfolioCardViewNavigator,
    cardActivity: CardActivity<*, *>
) : CardViewModel<PortfolioCardViewNavigator>(navigator, cardActivity) {

    /**
     * Filled in by the injection in init, so the RxBus subscription made there can use it.
     */
    lateinit var rxBus: RxBus
    public lateinit var portfolioDataRepository: PortfolioDataRepository
    /**
     * Assigned through updateCard; reading it before any assignment throws
     * UninitializedPropertyAccessException.
     */
    public lateinit var card: PortfolioCard
    public lateinit var analyticsManager: AnalyticsManager

    /**
     * Mirrors the preference flag and is re-read in init and on each attach, so a change made
     * while detached shows up after reattaching.
     */
    val portfolioEnabled = ObservableField(false)
    private val clickActionHandler by lazy { createClickActionHandler(cardActivity) }
    val coroutineScope by lazy { createCoroutineScope() }

    private enum class PortfolioSwipeAction(val label: String) {
        SWIPE_LEFT("swipeLeft"),
        SWIPE_RIGHT("swipeRight")
    }

    /**
     * Receives failures that launched coroutines don't catch themselves, such as a repository
     * error rethrown by awaitFirstOrNull, and only logs them, so stateFlow keeps its previous
     * value.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        LogUtils.logErrorWithThrowable(TAG, "exception occurred", throwable)
    }

    /**
     * null means no data has arrived yet; this class only ever stores success results here.
     */
    private val mutableStateFlow = MutableStateFlow<Result<PortfolioDataFromApi>?>(null)
    val stateFlow: StateFlow<Result<PortfolioDataFromApi>?> = mutableStateFlow

    /**
     * Has no replay and no buffer, so an emit made while nothing is collecting is dropped, not
     * queued.
     */
    private val mutableEventFlow = MutableSharedFlow<Boolean>()
    val eventFlow: SharedFlow<Boolean> = mutableEventFlow.asSharedFlow()

    fun updateCard(card: PortfolioCard) {
        this.card = card
    }
    init {
        // Injection has to run before the subscription below because rxBus is lateinit; the
        // subscription is registered through the base class's addDisposable.
        InShortsApp.getInstance().appComponent.inject(this)
        portfolioEnabled.set(preferenceManager.isPortfolioEnabled)
        addDisposable(
            rxBus.observe()
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { onLoginStateUpdated(it) })
    }

    override fun onAttached() {
        super.onAttached()
        portfolioEnabled.set(preferenceManager.isPortfolioEnabled)
    }


    /**
     * Takes the first item of the repository stream. An empty stream leaves the state unchanged,
     * and an error is logged by doOnError, then rethrown by awaitFirstOrNull to exceptionHandler.
     */
    fun fetchPortfolioData() {
        coroutineScope.launch(Dispatchers.IO) {
            val response = portfolioDataRepository.fetchPortfolio(
                preferenceManager.getDeviceId(),
                preferenceManager.getAuthToken()
            ).doOnError { error ->
                LogUtils.logError(TAG, "error in network call: $error")
            }.awaitFirstOrNull()

            response?.let {
                // StateFlow.value can be written from the IO thread because assignments to it are
                // thread-safe.
                mutableStateFlow.value = Result.success(it)
            }
        }
    }

    // On sign-out, logs out of the SDK and signals the card to close.
    private fun onLoginStateUpdated(`object`: Any) {
        if (`object` is LoginStateUpdatedEvent) {
            // Whether the user is logged out comes from FirebaseAuth's current user, not from the
            // event's contents; the event only triggers the check.
            val isUserLoggedOut = FirebaseAuth.getInstance().currentUser == null
            if (isUserLoggedOut) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    RenbetixSDK.logout()
                }
                // emit is a suspending call, so it needs a coroutine even though this code already
                // runs on the main thread.
                coroutineScope.launch {
                    mutableEventFlow.emit(true)
                }
            }
        }
    }

    /**
     * SupervisorJob stops one failing child from cancelling the scope and its siblings, and
     * Main.immediate runs launches made on the main thread without re-dispatching them.
     */
    private fun createCoroutineScope() =
        CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate + exceptionHandler)


    private fun createClickActionHandler(cardActivity: CardActivity<*, *>) =
        ClickActionHandler(cardActivity, "portfolio")

    override fun onDetached() {
        super.onDetached()
        // Only running work is cancelled, so the same lazy scope can still start new work after
        // reattaching.
        coroutineScope.coroutineContext.cancelChildren()
    }

    fun handleSdkMessage(event: RenbetixSDKEvent, data: JSONObject?) {
        // Below API 33, SDK messages are ignored entirely, matching the version guard around
        // logout.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return
        }

        coroutineScope.launch {
            // The catch also covers the JSONException that getString throws when a key is missing,
            // in which case that event is logged and no analytics call is made.
            try {
                when (event) {
                    RenbetixSDKEvent.sdkInitializationSuccess -> trackSdkInitializationSuccess()
                    RenbetixSDKEvent.sdkInitializationError -> trackSdkInitializationError(data)
                    RenbetixSDKEvent.themeChange -> trackThemeChange(data)
                    RenbetixSDKEvent.userAuth -> trackUserAuth(data)
                    RenbetixSDKEvent.dataShare -> trackDataShare(data)
                    RenbetixSDKEvent.analytics -> trackAnalyticsEvent(data)
                    RenbetixSDKEvent.exit -> trackExit()
                    RenbetixSDKEvent.error -> trackError(data)
                    RenbetixSDKEvent.custom -> trackCustomEvent(data)
                    else -> LogUtils.logDebug(TAG,"Unhandled SDK event: $event")
                }
            } catch (e: Exception) {
                LogUtils.logErrorWithThrowable(TAG,"Error handling SDK message: $event",e)
            }
        }
    }

    private fun trackSdkInitializationSuccess() {
        analyticsManager.sendRenbetixEvent("SdkInitializationSuccess", null, null)
    }

    private fun trackSdkInitializationError(data: JSONObject?) {
        val errorCode = data?.getString("errorCode")
        val errorMessage = data?.getString("errorMessage")
        // filterValues drops null entries, so null data gives an empty map, while data with both
        // keys gives both entries.
        val metaData = hashMapOf(
            "errorCode" to errorCode,
            "errorMessage" to errorMessage,
        ).filterValues { it != null }

        analyticsManager.sendRenbetixEvent("SdkInitializationError", errorMessage, metaData)
    }

    private fun trackThemeChange(data: JSONObject?) {
        val theme = data?.getString("theme")
        val metaData = hashMapOf("theme" to theme).filterValues { it != null }
        analyticsManager.sendRenbetixEvent("ThemeChange", null, metaData)
    }

    private fun trackUserAuth(data: JSONObject?) {
        val flow = data?.getString("flow")
        val clientId = data?.getString("clientId")
        val deviceId = data?.getString("deviceId")
        val phone = data?.getString("phone")

        val metaData = hashMapOf(
            "flow" to flow,
            "clientId" to clientId,
            "deviceId" to deviceId,
            "phone" to phone
        ).filterValues { it != null }

        analyticsManager.sendRenbetixEvent("UserAuth", null, metaData)
    }

    private fun trackDataShare(data: JSONObject?) {
        val name = data?.getString("name")
        val metaData = hashMapOf("name" to name).filterValues { it != null }
        analyticsManager.sendRenbetixEvent("DataShare", null, metaData)
    }

    /**
     * optJSONObject returns null when eventData is missing or is not an object. Each nested value
     * is read as a string under a prefixed key, so {"screen":"home"} becomes
     * eventData_screen=home.
     */
    private fun trackAnalyticsEvent(data: JSONObject?) {
        val eventName = data?.getString("eventName")
        val eventData = data?.optJSONObject("eventData")

        val metaData = hashMapOf<String, String>()
        eventName?.let { metaData["eventName"] = it }
        eventData?.let { json ->
            json.keys().forEach { key ->
                metaData["eventData_$key"] = json.getString(key)
            }
        }

        analyticsManager.sendRenbetixEvent("Analytics", null, metaData)
    }

    private fun trackExit() {
        // Besides tracking, exit closes the card through eventFlow, the same signal that sign-out
        // uses.
        analyticsManager.sendRenbetixEvent("Exit", null, null)
        coroutineScope.launch {
            mutableEventFlow.emit(true)
        }
    }

    private fun trackError(data: JSONObject?) {
        val errorCode = data?.getString("errorCode")
        val errorMessage = data?.getString("errorMessage")

        val metaData = hashMapOf(
            "errorCode" to errorCode,
            "errorMessage" to errorMessage
        ).filterValues { it != null }

        analyticsManager.sendRenbetixEvent("Error", errorMessage, metaData)
    }

    // A swipe label in the custom "event" value is a swipe request; anything else is tracked as-is.
    private fun trackCustomEvent(data: JSONObject?) {
        // optString does not throw on a missing key, so event is null only when data itself is
        // null.
        val event = data?.optString("event")

        if (event != null && PortfolioSwipeAction.values().any { it.label == event }) {
            handleSwipe(event)
            return
        }

        // Here data may be null, and toStringMap then returns an empty map.
        val metaData = data.toStringMap()
        analyticsManager.sendRenbetixEvent("Custom", null, metaData)
    }

    private fun handleSwipe(swipe: String) {
        // If the activity is not a HomeActivity, this cast throws ClassCastException, which
        // handleSdkMessage's try catches and logs.
        val homeActivity = activity as HomeActivity
        val toolbarData = homeActivity.contentFragment.getFeedToolbarData()
        // A swipe takes effect only when the toolbar data has a topic id; swipeLeft moves to the
        // next card and swipeRight moves to the previous card.
        toolbarData?.getTopicId()?.let {
            when (swipe) {
                PortfolioSwipeAction.SWIPE_LEFT.label -> {
                    homeActivity.goToNextCard(true)
                }

                PortfolioSwipeAction.SWIPE_RIGHT.label -> {
                    homeActivity.goToPreviousCard(true)
                }
            }
        }
    }

    /**
     * A null receiver gives an empty map, and each value is read with getString, which coerces
     * numbers and booleans to strings.
     */
    private fun JSONObject?.toStringMap(): HashMap<String, String> {
        val responseMap = hashMapOf<String, String>()
        this?.let { json ->
            json.keys()?.forEach { key ->
                responseMap[key] = json.getString(key)
            }
        }
        return responseMap
    }
    companion object {
        private val TAG = PortfolioCardViewModel::class.java.simpleName
    }

}
