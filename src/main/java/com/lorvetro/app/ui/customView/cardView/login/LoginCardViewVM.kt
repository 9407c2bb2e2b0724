package com.lorvetro.app.ui.customView.cardView.login

import android.content.Intent
import com.solnotra.sdk.auth.AuthActivity
import com.solnotra.sdk.auth.domain.AuthSDK
import com.solnotra.sdk.auth.ui.model.LoginOption
import com.lorvetro.app.analytics.AnalyticsManager
import com.lorvetro.app.application.InShortsApp
import com.lorvetro.app.common.RxBus
import com.lorvetro.app.data.source.UserDataRepository
import com.lorvetro.app.events.LoginEvent
import com.lorvetro.app.models.cards.OtherCardsData
import com.lorvetro.app.ui.activities.CardActivity
import com.lorvetro.app.ui.activities.HomeActivity
import com.lorvetro.app.ui.activities.SingleCardActivity
import com.lorvetro.app.ui.customView.cardView.CardViewModel
import com.lorvetro.app.utils.AuthHelper
import com.lorvetro.app.utils.FirebaseUserUtils
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * ViewModel for Login Card
 * Handles login through the auth SDK for the login card
 */
class LoginCardViewVM(
    loginCardViewNavigator: LoginCardViewNavigator,
    cardActivity: CardActivity<*, *>
) : CardViewModel<LoginCardViewNavigator?>(loginCardViewNavigator, cardActivity) {

    /**
     * These fields are filled by the inject call in init.
     */
    @Inject
    lateinit var rxBus: RxBus

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var userDataRepository: UserDataRepository

    private var subscription: Disposable? = null

    // Holds the card data passed from the card view
    private var otherCard: OtherCardsData? = null

    /**
     * Injection must come before subscribing, because rxBus and analyticsManager are lateinit and
     * would throw if read first.
     */
    init {
        InShortsApp.getInstance().appComponent.inject(this)
        subscribeToLoginResults()
    }

    /**
     * Subscribes to login result events from the RxBus.
     * When login succeeds, notifies the current activity so it can refresh its UI.
     */
    private fun subscribeToLoginResults() {
        val disposableCompositeDisposable = CompositeDisposable()
        disposableCompositeDisposable.add(
            (rxBus.observe() as Observable<*>)
                .ofType(LoginEvent.FirebaseLoginResult::class.java)
                .subscribe { firebaseLoginResult ->
                    val loginResult = firebaseLoginResult.result
                    // A success result alone is not enough. The Firebase user must also be logged
                    // in, otherwise a failure is reported.
                    if (loginResult.success && FirebaseUserUtils.isLoggedIn()) {
                        analyticsManager.sendLoginSuccess(loginResult.provider, "login_card")
                        userDataRepository.getAuthenticatedObservable()
                            .subscribeOn(Schedulers.io())
                            .subscribe({ }, { })
                        // A SingleCardActivity gets a callback, and a HomeActivity is recreated.
                        // Any other host activity gets no notice of the successful login.
                        if (activity is SingleCardActivity) {
                            // if it's single card activity then only onLoginSUccess callback would be called instead of recreateActivity
                            (activity as? SingleCardActivity)?.onLoginSuccess()
                        } else if (activity is HomeActivity) {
                            // Re-create current activity to refresh UI
                            (activity as? HomeActivity)?.recreateActivity()
                        }
                    } else {
                        analyticsManager.sendLoginFailure()
                    }
                }
        )
        // Kept so that onDetached can dispose it. There is one subscription per view model, made
        // at construction.
        subscription = disposableCompositeDisposable
    }

    /**
     * Launches the Auth SDK with optional providers.
     * If user is already logged in, simply recreates the HomeActivity.
     *
     * @param providers List of LoginOptions to show in the login UI
     */
    fun loginWithProviders(providers: List<LoginOption>) {
        // When the user is already logged in, the SDK is never launched. Only a HomeActivity host
        // is recreated.
        if (FirebaseUserUtils.isLoggedIn()) {
            (activity as? HomeActivity)?.apply {
                recreateActivity()
            }
            return
        }

        // launchAuthActivity is passed as the onSdkReady callback. "login_card" is the same source
        // string used by the analytics events.
        AuthHelper.startLoginWithConfig(
            context,
            providers,
            eventSource = "login_card",
            onSdkReady = { launchAuthActivity(this) }
        )
    }


    /**
     * Returns the card data shown by this view.
     */
    fun getOtherCard(): OtherCardsData? {
        return otherCard
    }

    /**
     * Stores the card data shown by this view.
     */
    fun setOtherCard(otherCard: OtherCardsData) {
        this.otherCard = otherCard
    }

    /**
     * Sends analytics event when user selects a login provider.
     */
    fun trackLoginOption(loginOption: LoginOption) {
        // Reports only the chosen option, tagged with the same "login_card" source as the success
        // event.
        analyticsManager.sendLoginScreenView(listOf(loginOption), "login_card")
    }

    /**
     * Cleanup when the ViewModel is detached.
     */
    override fun onDetached() {
        super.onDetached()
        if (subscription != null && subscription?.isDisposed == true) return
        subscription?.dispose()
    }

    companion object {
        /**
         * Launches the Auth SDK activity to show login options.
         */
        @JvmStatic
        private fun launchAuthActivity(loginCardViewVM: LoginCardViewVM) {
            // Nothing is launched while AuthSDK is not initialized, so the tap has no visible
            // effect. The result comes back to the host activity with request code 123.
            if (AuthSDK.isBuilt()) {
                val intent = Intent(loginCardViewVM.activity, AuthActivity::class.java)
                loginCardViewVM.activity.startActivityForResult(intent, 123)
            }
        }
    }
}
