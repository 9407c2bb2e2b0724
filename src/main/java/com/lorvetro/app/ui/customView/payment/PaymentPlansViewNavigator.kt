/*
 * Marker interface with no members, implemented by PaymentPlansView.
 */
package com.lorvetro.app.ui.customView.payment

interface PaymentPlansViewNavigator
