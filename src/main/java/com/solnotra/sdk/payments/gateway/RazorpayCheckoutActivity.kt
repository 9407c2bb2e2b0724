/*
 * Runs one Razorpay Checkout session in its own activity and reports at most one outcome for its
 * request id to RazorpayCheckoutCoordinator. Callers launch it with the intent from createIntent.
 * onCreate checks the extras, refuses to reopen checkout after recreation, and then opens
 * Checkout. Success, error, back press and destroy all go through the resultDelivered flag, so
 * callbacks that arrive after the first delivery are ignored.
 */
package com.solnotra.sdk.payments.gateway

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.solnotra.sdk.payments.data.model.PaymentResultData
import com.razorpay.Checkout
import com.razorpay.PaymentData
import com.razorpay.PaymentResultWithDataListener
import org.json.JSONObject

internal class RazorpayCheckoutActivity : Activity(), PaymentResultWithDataListener {
  private var requestId: String? = null
  /**
   * Set by the first delivery and checked before every delivery, so the coordinator gets no second
   * result from this instance.
   */
  private var resultDelivered = false
  /**
   * Set only by onBackPressed. onDestroy reads it to decide whether a cancellation still needs
   * reporting.
   */
  private var cancelled = false

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val id = intent.getStringExtra(EXTRA_REQUEST_ID)
    val clientId = intent.getStringExtra(EXTRA_CLIENT_ID)
    val optionsJson = intent.getStringExtra(EXTRA_OPTIONS_JSON)
    // Stored before validation so the error below can still reach the waiting caller when the id
    // is present but another extra is missing.
    requestId = id
    if (id.isNullOrBlank() || clientId.isNullOrBlank() || optionsJson.isNullOrBlank()) {
      // A null or blank id makes deliverResult return without reporting anything.
      deliverResult(-1, "Missing Razorpay Checkout parameters", requestId = id)
      finish()
      return
    }

    // If the activity was recreated, do not reopen a payment attempt
    // or invent a payment outcome.
    if (savedInstanceState != null) {
      // Code -1002 marks an unknown outcome, kept apart from the -1 setup errors and the -1003
      // cancellation code used in this class.
      deliverResult(
        code = -1002,
        message = "Payment status unknown; verify with backend before treating as failed",
      )
      finish()
      return
    }

    try {
      val options = JSONObject(optionsJson)
      val checkout = Checkout()
      checkout.setKeyID(clientId)
      checkout.open(this, options)
    } catch (exception: Exception) {
      // Malformed options JSON or a failure inside Checkout ends up here, and the exception
      // message becomes the error text when there is one.
      deliverResult(-1, exception.message ?: "Failed to open Razorpay Checkout")
      finish()
    }
  }

  override fun onPaymentSuccess(razorpayPaymentId: String?, paymentData: PaymentData?) {
    // When paymentData is null, the callback's payment id fills in, and the result is null only if
    // both are missing.
    val result = paymentData.toPaymentResultData(razorpayPaymentId)
    val key = requestId
    // This path calls deliverSuccess instead of deliverResult, so it repeats the flag check
    // itself.
    if (key != null && !resultDelivered) {
      resultDelivered = true
      RazorpayCheckoutCoordinator.deliverSuccess(key, result)
    }
    finish()
  }

  override fun onPaymentError(errorCode: Int, message: String?, paymentData: PaymentData?) {
    // Built with no fallback id, so the error carries no data when paymentData is null.
    deliverResult(errorCode, message, buildPaymentResult(paymentData))
    finish()
  }

  @Deprecated("Deprecated in Java")
  override fun onBackPressed() {
    cancelled = true
    // Reported before super so that the flag is already set and onDestroy sends no second
    // cancellation.
    deliverResult(-1003, "Razorpay Checkout cancelled")
    @Suppress("DEPRECATION")
    super.onBackPressed()
  }

  override fun onDestroy() {
    if (!resultDelivered && cancelled) {
      deliverResult(-1003, "Razorpay Checkout cancelled")
    }
    super.onDestroy()
  }

  private fun deliverResult(
    code: Int,
    message: String?,
    data: PaymentResultData? = null,
    requestId: String? = this.requestId,
  ) {
    // The default argument reads the field at call time; onCreate passes its local id explicitly
    // instead.
    val key = requestId ?: return
    if (key.isBlank() || resultDelivered) return
    resultDelivered = true
    RazorpayCheckoutCoordinator.deliverError(key, code, message, data)
  }

  companion object {
    private const val EXTRA_REQUEST_ID = "payments_sdk_rzp_request_id"
    private const val EXTRA_CLIENT_ID = "payments_sdk_rzp_client_id"
    private const val EXTRA_OPTIONS_JSON = "payments_sdk_rzp_options_json"

    /**
     * onCreate finishes with code -1 unless all three extras put here are non-blank.
     */
    fun createIntent(
      context: Context,
      requestId: String,
      clientId: String,
      optionsJson: String,
    ): Intent =
      Intent(context, RazorpayCheckoutActivity::class.java).apply {
        putExtra(EXTRA_REQUEST_ID, requestId)
        putExtra(EXTRA_CLIENT_ID, clientId)
        putExtra(EXTRA_OPTIONS_JSON, optionsJson)
      }
  }
}
