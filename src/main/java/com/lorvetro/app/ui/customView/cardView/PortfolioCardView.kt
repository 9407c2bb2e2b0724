/*
 * Shows a portfolio card that embeds the Renbetix SDK view. It reuses the stored access token
 * while it is within its expiry window, and otherwise asks the view model for fresh auth data.
 * setupUI is the entry point: it runs on inflation when the feed header category matches, and
 * whenever the card is selected. It also starts one collector on the event flow, so a true event
 * forces a refetch. fetchAndSetupSdk collects the state flow, builds the SDK from each successful
 * response and saves that token's time and expiry to preferences.
 */
package com.lorvetro.app.ui.customView.cardView

import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.firebase.auth.FirebaseAuth
import com.lorvetro.app.R
import com.lorvetro.app.databinding.PortfolioCardViewBinding
import com.lorvetro.app.models.cards.Card
import com.lorvetro.app.models.cards.PortfolioCard
import com.lorvetro.app.ui.activities.CardActivity
import com.lorvetro.app.ui.activities.HomeActivity
import com.lorvetro.app.utils.extension.catchFailures
import `in`.renbetix.portfolio_tracker_sdk.RenbetixSDK
import `in`.renbetix.portfolio_tracker_sdk.RenbetixSDKView
import `in`.renbetix.portfolio_tracker_sdk.core.RenbetixSDKConfig
import `in`.renbetix.portfolio_tracker_sdk.core.RenbetixSDKTheme
import `in`.renbetix.portfolio_tracker_sdk.core.RenbetixViewType
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import org.json.JSONObject

class PortfolioCardView
    : CardView<PortfolioCardViewBinding, PortfolioCardViewModel>, PortfolioCardViewNavigator {

    private var sdkView: RenbetixSDKView? = null
    // Set only after show() succeeds. setupUI checks it, but fetchAndSetupSdk does not, so an
    // event or state emission can still build a new SDK.
    private var sdkShown: Boolean = false
    private var sdk: RenbetixSDK? = null
    // Reused while active, so repeated setupUI calls never add a second event collector.
    private var eventJob: Job? = null
    private var stateJob: Job? = null

    constructor(cardActivity: CardActivity<*, *>) : super(cardActivity)

    constructor(card: Card<*>, cardActivity: CardActivity<*, *>) : this(cardActivity) {
        Log.d("PortfolioCardView", "PortfolioCardView: $card")
        // Throws ClassCastException if the card is not a PortfolioCard.
        viewModel.updateCard(card as PortfolioCard)
    }

    override fun getLayoutId(): Int {
        return R.layout.portfolio_card_view
    }

    override fun inflateInternal(
        inflater: LayoutInflater?,
        parent: ViewGroup?,
        attachToRoot: Boolean
    ): PortfolioCardViewBinding {
        super.inflateInternal(inflater, parent, attachToRoot)
        // Kotlin's nullable equals returns false for a null category, so the SDK is not set up
        // here; the match is case-sensitive.
        if ((viewModel.activity as HomeActivity).contentFragment.getFeedToolbarData()?.headerTopic?.category.equals(
                "RENBETIX_CARD", ignoreCase = false
            )
        ) {
            setupUI()
        }
        return binding
    }

    override fun onSelectedChanged(selected: Boolean) {
        super.onSelectedChanged(selected)
        if (selected) {
            setupUI()
        }
    }

    override fun bindData() {
        // Holds the night-mode flag, which setupSdk reads to choose the dark or light SDK theme.
        viewModel.portfolioEnabled.set(viewModel.preferenceManager.isNightMode)
    }

    override fun createViewModel(cardActivity: CardActivity<*, *>): PortfolioCardViewModel {
        return PortfolioCardViewModel(this, cardActivity)
    }

    private fun setupUI() {
        if (eventJob?.isActive != true) eventJob = viewModel.coroutineScope.launch {
            viewModel.eventFlow.collect { event ->
                if (event) {
                    fetchAndSetupSdk()
                }
            }
        }
        // Once the SDK is shown, this stops the SDK being rebuilt.
        if (this.sdkShown) {
            return
        }
        // Expiry is stored in seconds and times in milliseconds. For example, an expiry of 3600
        // allows 3,600,000 ms, so a token saved 1,000,000 ms ago is reused.
        if (System.currentTimeMillis() - viewModel.preferenceManager.portfolioLastOpenTime < viewModel.preferenceManager.portfolioAuthTokenExpiry * 1000) {
            setupSdk(viewModel.preferenceManager.portfolioAuthToken)
        } else {
            fetchAndSetupSdk()
        }
    }

    // ------------------------ Renbetix SDK -------------------------- //
    private fun fetchAndSetupSdk() {
        viewModel.fetchPortfolioData()
        // Cancelling first keeps one state collector; otherwise each refetch would add another
        // that builds the SDK again.
        stateJob?.cancel()
        stateJob = viewModel.coroutineScope.launch {
            viewModel.stateFlow.filterNotNull().catchFailures().catch { e ->
            }.collect { result ->
                result.getOrNull()?.let { portfolioAuthResponse ->
                    setupSdk(portfolioAuthResponse.data?.accessToken)
                    // The SDK is built before the new token and open time are saved.
                    viewModel.preferenceManager.portfolioLastOpenTime = System.currentTimeMillis()
                    viewModel.preferenceManager.portfolioAuthToken =
                        portfolioAuthResponse.data?.accessToken
                    viewModel.preferenceManager.portfolioAuthTokenExpiry =
                        (portfolioAuthResponse.data?.expiresIn ?: 3600L)
                }

            }
        }
    }

    private fun setupSdk(token: String?) {
        // Below API 33 it returns without building, and sdkShown stays false, so every selection
        // tries again.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return

        sdkView = binding.renbetixView

        val user = FirebaseAuth.getInstance().currentUser
        // Keeps the last ten characters, e.g. "+15550001234" becomes "5550001234".
        val srcPhone = user?.phoneNumber?.takeLast(10)
        // Build user info JSONObject
        val userInfo = JSONObject().apply {
            put("userId", viewModel.preferenceManager.deviceId)
            srcPhone?.let {
                if (it.isNotEmpty()) {
                    put("phone", it)
                }
            }
        }

        val options = RenbetixSDKConfig(
            token ?: "",
            userInfo,
            if (viewModel.portfolioEnabled.get() == true) RenbetixSDKTheme.dark else RenbetixSDKTheme.light,
            RenbetixViewType.TAB_VIEW
        )

        val builder = RenbetixSDK.Builder(viewModel.activity)
            .setConfig(options)
            .withView(sdkView ?: throw UninitializedPropertyAccessException("renbetixSDKView"))
            .withMessageListener { event, payload ->
                viewModel.handleSdkMessage(event, payload)
            }

        sdk = builder.build()
        sdk?.show()
        // Set only after show(), so later setupUI calls skip the token check.
        this.sdkShown = true
    }

}
