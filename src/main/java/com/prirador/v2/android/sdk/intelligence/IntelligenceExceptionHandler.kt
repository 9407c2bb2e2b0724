/*
 * Logs uncaught exceptions from any coroutine whose context contains it, because it is registered
 * under the CoroutineExceptionHandler key.
 */
package com.prirador.v2.android.sdk.intelligence

import com.prirador.v2.android.sdk.utils.Logger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class IntelligenceExceptionHandler :
    AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logger.logMessage("IntelligenceService: Coroutine exception", exception)
    }
}
