/*
 * Closed set of instruments a payer can use: a UPI app, a UpiVpa value, or a card.
 */
package com.solnotra.sdk.payments.data.model

sealed class PaymentInstrument {

    data class UpiApp(val appInfo: AppInfo) : PaymentInstrument()

    data class UpiVpa(val vpa: String?, val vpaToken: String?) : PaymentInstrument()

    data class Card(val card: PaymentCard) : PaymentInstrument()


}
