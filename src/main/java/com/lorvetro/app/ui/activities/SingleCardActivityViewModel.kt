/*
 * Holds the one card shown by SingleCardActivity and fills it from the intent's card JSON using
 * the card model's own Gson. It reports a card count of one and no ads managers.
 */
package com.lorvetro.app.ui.activities

import android.content.Context
import android.content.Intent
import com.lorvetro.app.ads.BaseFullPageAdsManager
import com.lorvetro.app.ads.BaseStackAdsManager
import com.lorvetro.app.application.InShortsApp
import com.lorvetro.app.models.cards.Card
import com.lorvetro.app.ui.adapters.cardadapter.CardAdapter

class SingleCardActivityViewModel(navigator: SingleCardActivityNavigator?, context: Context)
  : CardActivityViewModel<SingleCardActivityNavigator>(navigator, context) {

  /**
   * Null until loadCardFromIntent finds a card extra; only this class can assign it.
   */
  var card: Card<*>? = null
    private set

  init {
    InShortsApp.getInstance().appComponent.inject(this)
  }

  /**
   * Deserializes into the raw Card class; Gson returns null for a null string, so a null extra
   * leaves card null.
   */
  private fun parseCard(cardStr: String?) {
    card = Card.getGson().fromJson(cardStr, Card::class.java)
  }

  override fun getCardCount(): Int {
    return 1
  }

  override fun getAdapter(): CardAdapter {
    TODO("Not yet implemented")
  }

  /**
   * This screen has neither full-page nor stack ads, so both managers are null.
   */
  override fun getFullPageAdsManager(): BaseFullPageAdsManager? {
    return null
  }

  override fun getStackAdsManager(): BaseStackAdsManager? {
    return null
  }

  /**
   * Leaves card unchanged when the intent has no card extra.
   */
  fun loadCardFromIntent(intent: Intent) {
    if (intent.hasExtra("card")) {
      parseCard(intent.getStringExtra("card"))
    }
  }
}
