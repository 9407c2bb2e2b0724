package com.lorvetro.app.events

import androidx.activity.result.ActivityResult

/**
 * Namespace only. Each nested class is a separate event type with its own payload.
 */
object PaymentEvents {

    /**
     * This event is fired when payment is successfully completed by the user
     */
    class PaymentSuccessEvent(private val paymentId: String?)

    /**
     * This event is fired when user closes the Razorpay bottomsheet
     */
    class RazorpayPaymentResult(val result: ActivityResult)

}
