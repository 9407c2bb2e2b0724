/*
 * Declares a member-less singleton named for payment result statuses.
 */
package com.solnotra.sdk.payments.config

object PaymentResultStatus {
}
