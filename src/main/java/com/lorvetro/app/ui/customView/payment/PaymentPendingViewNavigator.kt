/*
 * Marker interface with no members, used as the payment-pending view model's navigator.
 */
package com.lorvetro.app.ui.customView.payment

interface PaymentPendingViewNavigator {
}
