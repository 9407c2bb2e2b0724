/*
 * Declares an empty interface, so implementers must provide nothing.
 */
package com.lorvetro.app.ui.customView.cardView.payment

interface SubscriptionCardViewNavigator
