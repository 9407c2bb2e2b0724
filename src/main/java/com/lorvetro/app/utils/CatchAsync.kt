package com.lorvetro.app.utils

/**
 * Only Exception is caught, so a CancellationException also becomes a failure instead of
 * propagating.
 */
suspend fun <T : Any> catchAsync(block: suspend () -> T?): Result<T> {
    return try {
        Result.success(block() as T)
    } catch (e: Exception) {
        Result.failure(e)
    }
}
