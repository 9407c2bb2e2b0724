/*
 * Empty navigator interface that PaymentSuccessView implements to pair with its view model.
 */
package com.lorvetro.app.ui.customView.payment

interface PaymentSuccessViewNavigator
