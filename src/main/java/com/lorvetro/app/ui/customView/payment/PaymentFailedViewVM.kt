/*
 * Backs PaymentFailedView with three things: an analytics manager injected from the app component
 * during construction, a lazily built click-action handler tagged payment_failed, and addCard,
 * which logs a card view event.
 */
package com.lorvetro.app.ui.customView.payment

import android.content.Context
import com.lorvetro.app.analytics.AnalyticsManager
import com.lorvetro.app.application.InShortsApp
import com.lorvetro.app.common.ClickActionHandler
import com.lorvetro.app.database.dao.OtherCard
import com.lorvetro.app.models.cards.OtherCardsData
import com.lorvetro.app.ui.base.BaseFrameLayoutVM
import javax.inject.Inject

class PaymentFailedViewVM (
    paymentFailedViewNavigator: PaymentFailedViewNavigator,
    context: Context
) : BaseFrameLayoutVM<PaymentFailedViewNavigator>(paymentFailedViewNavigator, context) {
    /**
     * Set by the inject call in init, so reading it before construction finishes throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * Lazy, so the handler is built on first use after init has injected analyticsManager. Kotlin
     * runs initializers in declaration order, so an eager initializer here would run before init
     * and throw when it read the lateinit field.
     */
    val clickActionHandler: ClickActionHandler by lazy {
        createClickActionHandler(context,this)
    }

    init {
        InShortsApp.getInstance().appComponent.inject(this)
    }

    private fun createClickActionHandler(context: Context, paymentFailedViewVM: PaymentFailedViewVM): ClickActionHandler {
        return ClickActionHandler(context, "payment_failed", paymentFailedViewVM.analyticsManager)
    }

    fun addCard(planId: String, topicId : String?) {
        val otherCard: OtherCard = OtherCard()
        otherCard.setType("PAYMENT_FAILED_CARD")
        otherCard.setCardId(planId)
        otherCard.setTopicId(topicId)
        // topicId may be null and is passed through unchanged.
        analyticsManager.sendOtherCardView(
            OtherCardsData(otherCard),
            0
        )
    }
}
