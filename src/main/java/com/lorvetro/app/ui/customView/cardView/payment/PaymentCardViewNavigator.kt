/*
 * Marker interface with no members, implemented by PaymentCardView.
 */
package com.lorvetro.app.ui.customView.cardView.payment

interface PaymentCardViewNavigator
