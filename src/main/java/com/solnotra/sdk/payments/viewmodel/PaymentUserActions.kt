/*
 * Declares an empty singleton object with no members or behaviour.
 */
package com.solnotra.sdk.payments.viewmodel

object PaymentUserActions
