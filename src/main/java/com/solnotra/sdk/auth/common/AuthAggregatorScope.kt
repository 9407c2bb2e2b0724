package com.solnotra.sdk.auth.common

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The SDK's one set of dispatchers: work runs on Dispatchers.Default, in a scope whose
 * SupervisorJob keeps one failed child from cancelling the others.
 */
class AuthAggregatorScope : CustomDispatchers {
    override val dispatcher: CoroutineDispatcher = Dispatchers.Default
    override val scope: CoroutineScope = CoroutineScope(SupervisorJob() + dispatcher)
}
