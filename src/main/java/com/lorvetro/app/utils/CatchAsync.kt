package com.lorvetro.app.utils

import kotlin.coroutines.cancellation.CancellationException

/**
 * Only Exception is caught; a CancellationException is rethrown so it keeps
 * propagating.
 */
suspend fun <T : Any> catchAsync(block: suspend () -> T?): Result<T> {
    return try {
        Result.success(block() as T)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }
}
