/*
 * Declares an internal singleton object with no members or state.
 */
package com.solnotra.sdk.payments.gateway

internal object PaymentErrors
