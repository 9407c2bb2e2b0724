/*
 * Keeps coroutine continuations by request id until the checkout activity reports an outcome.
 * register has to run before delivery can happen. Each deliver call removes the entry before
 * resuming, so a repeated delivery for the same id finds nothing. Cancelled continuations remove
 * themselves.
 */
package com.solnotra.sdk.payments.gateway

import com.solnotra.sdk.payments.data.model.PaymentResultData
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

internal object RazorpayCheckoutCoordinator {
  private val pendingContinuations = ConcurrentHashMap<String, CancellableContinuation<PaymentSubmitResult>>()

  fun register(requestId: String, continuation: CancellableContinuation<PaymentSubmitResult>) {
    pendingContinuations[requestId] = continuation
    continuation.invokeOnCancellation {
      // The two-argument remove drops the entry only if it still maps to this continuation, so a
      // newer registration under the same id is left alone.
      pendingContinuations.remove(requestId, continuation)
    }
  }

  fun deliverSuccess(requestId: String, data: PaymentResultData?) {
    pendingContinuations.remove(requestId)?.apply {
      // Skips a continuation that was cancelled but whose entry had not yet been removed.
      if (isActive) {
        resume(PaymentSubmitResult.Success(data = data))
      }
    }
  }

  fun deliverError(
    requestId: String,
    code: Int,
    message: String?,
    data: PaymentResultData?,
  ) {
    pendingContinuations.remove(requestId)?.apply {
      if (isActive) {
        resume(
          PaymentSubmitResult.Error(
            code = code,
            message = message,
            data = data,
          ),
        )
      }
    }
  }
}
