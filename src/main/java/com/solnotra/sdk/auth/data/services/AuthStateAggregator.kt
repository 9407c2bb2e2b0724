/*
 * Merges the state flows of the FIREBASE and PRIRADOR AuthManagers into one shared flow by
 * starting a collector for each manager at construction. Callers look up a manager with getManager
 * and read its results from stateFlow. The flow keeps no replay, so states emitted before anyone
 * subscribes are lost.
 */
package com.solnotra.sdk.auth.data.services

import com.solnotra.sdk.auth.common.CustomDispatchers
import com.solnotra.sdk.auth.di.modules.DataAccessModule
import com.solnotra.sdk.auth.domain.repository.AuthManager
import com.solnotra.sdk.auth.domain.states.AuthDomainStates
import com.solnotra.sdk.auth.ui.model.AuthType
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@Singleton
class AuthStateAggregator(
    firebaseAuthManager: AuthManager = DataAccessModule.getAuthManager(authType = AuthType.FIREBASE),
    priraDorAuthManager: AuthManager = DataAccessModule.getAuthManager(authType = AuthType.PRIRADOR),
    customDispatchers: CustomDispatchers = DataAccessModule.getDispatchers()
) {

    /**
     * Being a SupervisorJob, a failing collector does not cancel the other manager's collector.
     */
    private val job = SupervisorJob() // cancel all coroutines together
    private val scope = CoroutineScope(customDispatchers.dispatcher + job)

    /**
     * With no replay or buffer, emit suspends until every current subscriber takes the value, so a
     * slow subscriber also slows the forwarding of manager states.
     */
    private val _stateFlow = MutableSharedFlow<AuthDomainStates>()
    val stateFlow: SharedFlow<AuthDomainStates> = _stateFlow.asSharedFlow()

    private val authManagers = mapOf<AuthType, AuthManager>(
        AuthType.FIREBASE to firebaseAuthManager,
        AuthType.PRIRADOR to priraDorAuthManager,
    )

    /**
     * Runs after authManagers is initialized because Kotlin runs initializers in declaration
     * order. Moving this block above the map would iterate a null map.
     */
    init {
        observeAllAuthManagers()
    }

    private fun observeAllAuthManagers() {
        authManagers.forEach { (_, manager) ->
            scope.launch {
                manager.states.collect { state ->
                    _stateFlow.emit(state)
                }
            }
        }
    }


    fun cancel() {
        job.cancel()
    }

    /**
     * Returns null for any type other than the two registered keys.
     */
    fun getManager(authType: AuthType) = authManagers[authType]

    /**
     * Launched so callers need not suspend. It may interleave with states still being forwarded
     * from the managers.
     */
    fun resetToIdle() {
        scope.launch { _stateFlow.emit(AuthDomainStates.Idle) }
    }
}
