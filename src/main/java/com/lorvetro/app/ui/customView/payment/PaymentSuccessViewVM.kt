/*
 * Logs a payment success as an other-card view of type PAYMENT_SUCCESS_CARD, with the plan id as
 * card id along with the topic id.
 */
package com.lorvetro.app.ui.customView.payment

import android.content.Context
import com.lorvetro.app.analytics.AnalyticsManager
import com.lorvetro.app.application.InShortsApp
import com.lorvetro.app.database.dao.OtherCard
import com.lorvetro.app.models.cards.OtherCardsData
import com.lorvetro.app.ui.base.BaseFrameLayoutVM
import javax.inject.Inject

class PaymentSuccessViewVM(
  paymentSuccessViewNavigator: PaymentSuccessViewNavigator,
  context: Context,
) : BaseFrameLayoutVM<PaymentSuccessViewNavigator?>(paymentSuccessViewNavigator, context) {
  @Inject
  lateinit var analyticsManager: AnalyticsManager

  /**
   * Injection runs in init, so analyticsManager is set before any tracking call.
   */
  init {
    InShortsApp.getInstance().appComponent.inject(this)
  }

  fun trackPaymentSuccess(planId: String, topicId: String?) {
    val otherCard = OtherCard().apply {
      type = "PAYMENT_SUCCESS_CARD"
      cardId = planId
      this.topicId = topicId
    }
    analyticsManager.sendOtherCardView(OtherCardsData(otherCard), 0L)
  }
}
