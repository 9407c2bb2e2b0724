/*
 * Defines a coroutine exception handler that logs each uncaught exception, with its throwable,
 * under one fixed tag.
 */
package com.lorvetro.app.ui.customView.cardView.subtopicshome

import com.lorvetro.core.utility.LogUtils
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

private class SubTopicsHomeCardViewModelExceptionHandler(
    key: CoroutineExceptionHandler.Key,
) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    /**
     * The context is not read, so every exception goes to the same log call and is not rethrown.
     */
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable,
    ) {
        LogUtils.logErrorWithThrowable("SubTopicsHomeCardVM", "exception occurred", exception)
    }
}
