/*
 * View model for the follow button: it reads and writes a creator's follow state through the
 * vendor repository and reports the result to its navigator. Requests run on the io scheduler and
 * deliver on the main thread, and each subscription is added to disposables. setVendorInfo should
 * come before fetchFollowState or sendFollowState, since both use the stored vendor. A follow
 * chosen while logged out stays in pendingFollowState until a login event arrives on the bus, and
 * is then sent and tracked.
 */
package com.lorvetro.app.ui.customView.creator

import android.content.Context
import com.lorvetro.app.analytics.AnalyticsManager
import com.lorvetro.app.application.InShortsApp
import com.lorvetro.app.common.RxBus
import com.lorvetro.app.data.source.VendorDataRepository
import com.lorvetro.app.database.dao.VendorPreference
import com.lorvetro.app.events.LoginStateUpdatedEvent
import com.lorvetro.app.models.VendorInfo
import com.lorvetro.app.ui.base.BaseFrameLayoutVM
import com.lorvetro.app.utils.AuthHelper
import com.lorvetro.app.utils.FirebaseUserUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class CreatorFollowButtonViewModel(navigator: CreatorFollowButtonNavigator, context: Context) :
    BaseFrameLayoutVM<CreatorFollowButtonNavigator>(navigator, context) {

    private var vendorInfo: VendorInfo? = null
    /**
     * String form of a follow choice made while logged out; setVendorInfo and a successful send
     * both clear it.
     */
    var pendingFollowState: String? = null
    /**
     * In trackFollowClick, "News" and "Search" map to named login screens and any other value maps
     * to an empty name.
     */
    var source : String = ""

    init {
        // Injection has to come before observeLoginState, which reads the lateinit rxBus; in the
        // other order the read would throw.
        InShortsApp.getInstance().appComponent.inject(this)
        observeLoginState()
    }

    private fun observeLoginState() {
        rxBus.observe()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Every bus event arrives here, but only a login update acts, and only if the
                    // user is now logged in.
                    if (it is LoginStateUpdatedEvent) {
                        val user = FirebaseUserUtils.isLoggedIn()
                        if (user) {
                            // Only the exact string FOLLOW counts as followed; any other pending
                            // value sends an unfollow.
                            pendingFollowState?.let { followState ->
                                val followed = followState == "FOLLOW"
                                sendFollowState(followed)
                                trackFollowEvent(followed)
                            }
                        }
                    }
                },
                {
                }
            ).also { disposables.add(it) }
    }

    @Inject
    lateinit var rxBus: RxBus

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var vendorDataRepository: VendorDataRepository

    fun fetchFollowState() {
        // With no vendor set, getVendorId returns an empty string and the lookup uses that id.
        vendorDataRepository.getVendor(
            getVendorId()
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ::onPreferenceLoaded,
                ::onPreferenceError
            ).also { disposables.add(it) }
    }

    private fun onPreferenceLoaded(preference: VendorPreference) {
        // The preference's hidden flag is passed on as the followed state, and null counts as not
        // followed.
        data.onFollowStateUpdated(preference.hidden ?: false)
    }

    private fun onPreferenceError(error: Throwable) {
        // A failed load shows the not-followed look.
        data.onFollowStateUpdated(false)
    }

    fun getVendorId(): String {
        return vendorInfo?.vendorId ?: ""
    }

    fun isLoggedIn(): Boolean {
        return FirebaseUserUtils.isLoggedIn()
    }

    fun trackFollowEvent(followed: Boolean) {
        // Nothing is tracked until a vendor is set.
        vendorInfo?.let {
            analyticsManager.sendFollowButtonClicked(it, followed, source)
        }
    }

    fun trackFollowClick() {
        val screenName = when (source) {
            "News" -> "News - Follow"
            "Search" -> "Search Creator - Follow"
            else -> ""
        }
        analyticsManager.sendLoginScreenView(AuthHelper.allOptions, screenName)
    }

    fun setVendorInfo(vendorInfo: VendorInfo?) {
        this.vendorInfo = vendorInfo
        // Drops a pending follow meant for the previous creator, so a later login does not send it
        // for the new one.
        pendingFollowState = null
    }

    fun sendFollowState(followed: Boolean) {
        // Without a vendor id no request is made and the navigator is not called.
        vendorInfo?.vendorId?.let {
            vendorDataRepository.updateVendorStatus(
                it,
                followed
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorComplete()
                .subscribe(
                    {
                        onFollowRequestSucceeded(followed)
                    },
                    ::onFollowRequestError
                ).also { disposables.add(it) }
        }
    }

    private fun onFollowRequestSucceeded(followed: Boolean) {
        // Clearing this stops a later login event from sending the same change again.
        pendingFollowState = null
        data.onFollowStateUpdated(followed)
    }

    private fun onFollowRequestError(error: Throwable) {
        // errors are ignored
    }
}
