/*
 * Holds the one card shown by the payment card screen, built from intent extras into an OtherCard
 * of type PAYMENT_CARD wrapped as card data. Both ad managers are null and the card count is fixed
 * at one.
 */
package com.lorvetro.app.ui.activities

import android.content.Context
import android.content.Intent
import com.lorvetro.app.ads.BaseFullPageAdsManager
import com.lorvetro.app.ads.BaseStackAdsManager
import com.lorvetro.app.database.dao.OtherCard
import com.lorvetro.app.models.cards.Card
import com.lorvetro.app.models.cards.OtherCardsData
import com.lorvetro.app.ui.adapters.cardadapter.CardAdapter

class PaymentCardActivityViewModel(navigator: PaymentCardActivityNavigator?, context: Context) :
    CardActivityViewModel<PaymentCardActivityNavigator>(navigator, context) {

    /**
     * Stays -1 when the intent has no hashId extra, and -1 is also the fallback given to
     * getLongExtra.
     */
    private var hashId: Long? = -1
    private var feature: String? = null
    private var category: String? = null

    private var _card: Card<*>? = null
    val card: Card<*>? get() = _card

    override fun getCardCount(): Int {
        return 1
    }

    override fun getAdapter(): CardAdapter {
        TODO("Not yet implemented")
    }

    override fun getStackAdsManager(): BaseStackAdsManager? {
        return null
    }

    override fun getFullPageAdsManager(): BaseFullPageAdsManager? {
        return null
    }

    /**
     * A missing extra leaves the earlier value in place; the card is rebuilt on every call.
     */
    fun loadFromIntent(intent: Intent) {
        if (intent.hasExtra("hashId")) {
            hashId = intent.getLongExtra("hashId", -1)
        }

        if (intent.hasExtra("feature")) {
            feature = intent.getStringExtra("feature")
        }

        if (intent.hasExtra("category")) {
            category = intent.getStringExtra("category")
        }

        val otherCard = OtherCard()
        otherCard.setLocalId(hashId)
        otherCard.setFeature(feature)
        otherCard.setCategory(category)
        otherCard.setType("PAYMENT_CARD")

        _card = OtherCardsData(otherCard)
    }
}
