/*
 * Builds an intent that carries a card as Gson JSON, and on creation has the view model parse it
 * back, builds a card view from it and puts that view in the container. The lifecycle callbacks
 * forward to that view. Resume marks it selected and records a view at position 0. Pause hides it.
 * Destroy releases it and drops the reference. The card must be loaded before the view is created,
 * because the view is built from viewModel.card.
 */
package com.lorvetro.app.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.gson.Gson
import com.lorvetro.app.R
import com.lorvetro.app.application.InShortsApp
import com.lorvetro.app.databinding.ActivitySingleCardBinding
import com.lorvetro.app.events.InsightsSubscriptionEvent
import com.lorvetro.app.models.cards.Card
import com.lorvetro.app.ui.customView.cardView.CardView

/**
 * Shows a single card that is passed in the intent as JSON.
 */
class SingleCardActivity: CardActivity<ActivitySingleCardBinding, SingleCardActivityViewModel>(), SingleCardActivityNavigator {

  companion object {
    /**
     * Serializes with a new Gson instance under the key card, which
     * SingleCardActivityViewModel.loadCardFromIntent reads back; context may be null.
     */
    fun createIntent(context: Context?, card: Card<*>): Intent {
      val intent = Intent(context, SingleCardActivity::class.java)
      intent.putExtra("card", Gson().toJson(card))
      return intent
    }
  }

  /**
   * Null before onCreate and after onDestroy, hence the safe calls in every lifecycle callback.
   */
  private var cardView: CardView<*, *>? = null

  override fun getLayoutId(): Int {
    return R.layout.t
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    InShortsApp.getInstance().appComponent.inject(this)
    super.onCreate(savedInstanceState)
    // Must run before CardView.createCardView, which reads viewModel.card; without a card extra
    // the card stays null.
    viewModel.loadCardFromIntent(intent)
    cardView = CardView.createCardView(viewModel.card, this)
    val bind = cardView?.inflate(layoutInflater, binding.container)
    // Clears what the layout placed in the container so that only the card's root remains.
    binding.container.removeAllViews()
    binding.container.addView(bind?.root)
  }

  override fun onDestroy() {
    super.onDestroy()
    cardView?.onDestroyView()
    cardView = null
  }

  override fun onPause() {
    super.onPause()
    viewModel.onCardVisible()
    cardView?.onHidden()
  }

  override fun onResume() {
    super.onResume()
    // Position 0 because this screen holds exactly one card, matching getCardCount.
    viewModel.trackCardView(viewModel.card, 0, this)
    cardView?.onSelectedChanged(true)
  }

  override fun createViewModel(): SingleCardActivityViewModel {
    return SingleCardActivityViewModel(this, this)
  }

  fun onLoginSuccess() {
    viewModel.rxBus.post(InsightsSubscriptionEvent.OnLoggedInSuccess())
    finish()
  }

}
