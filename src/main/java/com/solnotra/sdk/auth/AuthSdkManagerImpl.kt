/*
 * Relays authentication states from one shared manager into a private shared flow and starts
 * sign-in on two paths. On construction it begins collecting that manager's states on the
 * dispatcher scope and drops consecutive repeats. initSdk builds one manager per distinct login
 * type from the built AuthSDK and starts each one, and destroyManagers tears down only that list,
 * so it does nothing until initSdk has built it.
 */
package com.solnotra.sdk.auth

import android.app.Activity
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.solnotra.sdk.auth.common.CustomDispatchers
import com.solnotra.sdk.auth.di.modules.DataAccessModule
import com.solnotra.sdk.auth.domain.AuthSDK
import com.solnotra.sdk.auth.domain.repository.AuthManager
import com.solnotra.sdk.auth.domain.states.AuthDomainStates
import com.solnotra.sdk.auth.ui.model.AuthType
import com.prirador.v2.android.sdk.main.PriradorSDK
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Only the manager taken from DataAccessModule.getPriraDorAuthManager() feeds the collected states and
 * handles initTruecaller; the managers built in initSdk do not.
 */
class AuthSdkManagerImpl(dispatchers: CustomDispatchers = DataAccessModule.getDispatchers()) :
    AuthSdkManager {

    private lateinit var authSdk: AuthSDK
    private var authManagers: List<AuthManager>? = null
    private val authManager: AuthManager = DataAccessModule.getPriraDorAuthManager()

    private val statesFlow = MutableSharedFlow<AuthDomainStates>()
    private val states = statesFlow.asSharedFlow()

    init {
        // Collect states from authManager and emit them to the SharedFlow
        authManager.states
            .distinctUntilChanged()
            .onEach {
                Log.d("AuthManagerImpl", "AuthSdkManagerImpl state collected:- $it")
                // With no replay or buffer configured, emit suspends until current subscribers
                // take the value, and the value is dropped when nobody is collecting.
                statesFlow.emit(it)
            }
            .launchIn(dispatchers.scope)
    }

    override fun destroyManagers() {
        authManagers?.forEach { it.destroy() }
    }

    override suspend fun initSdk(activity: Activity) {
        // When AuthSDK is not built, authSdk stays uninitialized and authManagers stays null, so a
        // later destroyManagers call does nothing.
        if (!AuthSDK.isBuilt()) return

        authSdk = AuthSDK.getInstance()
        // Null login options fall back to a single FIREBASE manager, but an empty list yields no
        // managers at all. Two options of the same type share one manager because of distinct().
        authManagers = (authSdk.getLoginOptions()?.map { it.authType }?.distinct() ?: listOf(AuthType.FIREBASE))
            .map { DataAccessModule.getAuthManager(it) }

        authManagers?.forEach { it.startTrueCallerAuth(activity) }
    }

    override suspend fun initTruecaller(activity: FragmentActivity) {
        if (PriradorSDK.isReady) {
            Log.d("AuthManagerImpl", "initTruecaller: SDK is ready with activity - $activity")
            authManager.startSnaAuth(activity)
        } else {
            Log.d("AuthManagerImpl", "SDK not ready")
        }
    }
}
