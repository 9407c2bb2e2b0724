/*
 * Stand-in for Razorpay's internal com.razorpay.EdgeConstants (not in this build): the body of the
 * preferences request the OTP assist sends.
 */
package com.razorpay

internal object EdgeConstants {
    const val postBody = "{}"
}
