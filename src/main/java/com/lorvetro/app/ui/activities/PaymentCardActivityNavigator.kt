/*
 * Navigator type for the payment card screen, adding nothing to CardActivityNavigator.
 */
package com.lorvetro.app.ui.activities

interface PaymentCardActivityNavigator : CardActivityNavigator
