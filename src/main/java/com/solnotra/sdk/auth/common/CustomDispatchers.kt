package com.solnotra.sdk.auth.common

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * The dispatcher and the long-lived scope that the SDK's managers and aggregator run their
 * coroutines on.
 */
interface CustomDispatchers {
    val dispatcher: CoroutineDispatcher
    val scope: CoroutineScope
}
