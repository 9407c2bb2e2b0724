/*
 * Shows one custom card, built from the card id and URL extras, inside a content frame placed over
 * a background image. The source and campaign extras are kept for analytics. onCreate first
 * injects and runs the base setup, then copies the extras into the view model, and only then
 * creates and inflates the card view, because creating the card view reads the lateinit
 * viewModel.customCard. A tap on the background, a close request from the navigator and a dismiss
 * request all finish the activity. Every touch is offered first to a gesture detector that uses a
 * fling-up listener.
 */
package com.lorvetro.app.ui.activities.customcard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.lorvetro.app.R
import com.lorvetro.app.application.InShortsApp
import com.lorvetro.app.database.dao.CustomCard
import com.lorvetro.app.databinding.ActivityCustomCardBinding
import com.lorvetro.app.databinding.CustomCardBinding
import com.lorvetro.app.models.cards.CustomTypeCard
import com.lorvetro.app.ui.activities.DefaultCardActivity
import com.lorvetro.app.ui.customView.cardView.CardView
import com.lorvetro.app.ui.customView.cardView.CustomCardView
import com.lorvetro.app.ui.listeners.FlingUpGestureListener

class CustomCardActivity : DefaultCardActivity<ActivityCustomCardBinding, CustomCardActivityViewModel>(), CustomCardActivityNavigator {

  /**
   * Set in onCreate and reached through safe calls in pause and resume.
   */
  private var cardView: CustomCardView? = null

  override fun getLayoutId(): Int {
    return R.layout.c
  }

  override fun createViewModel(): CustomCardActivityViewModel {
    return CustomCardActivityViewModel(this, this)
  }

  /**
   * Lazy, so the detector is built on the first touch after the activity exists and is reused
   * after that.
   */
  private val gestureDetector: GestureDetector by lazy { createGestureDetector(this) }

  private fun createCardView(): CustomCardView {
    // The cast throws ClassCastException if the factory returns some other CardView type for this
    // card.
    return CardView.createCardView(viewModel.customCard, this) as CustomCardView
  }

  private fun readIntentExtras() {
    // Missing extras become empty strings, so after this runs customCard, source and campaign are
    // all initialized.
    val it:Intent = intent ?: return
    viewModel.customCard = CustomTypeCard(
      CustomCard().apply {
        cardId = it.getStringExtra("com.lorvetro.app.card_id") ?: ""
        cardSource = it.getStringExtra("com.lorvetro.app.url") ?: ""
      }
    )
    viewModel.source = it.getStringExtra("com.lorvetro.app.source") ?: ""
    viewModel.campaign = it.getStringExtra("com.lorvetro.app.campaign") ?: ""
  }

  override fun onCloseRequested() {
    finish()
  }

  override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
    // The detector sees each event first, and normal dispatch runs only when the detector does not
    // consume the event.
    return gestureDetector.onTouchEvent(ev) || super.dispatchTouchEvent(ev)
  }

  override fun dismissCard() {
    finish()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    InShortsApp.getInstance().appComponent.inject(this)
    super.onCreate(savedInstanceState)
    readIntentExtras()
    binding.backgroundImage.setOnClickListener { onCloseClicked(this, it) }
    cardView = createCardView()
    // A nullable cast, so a null card view skips the swap and leaves the frame as inflated.
    val bind = cardView?.inflate(layoutInflater, binding.contentFrame) as CustomCardBinding?
    if (bind != null) {
      binding.contentFrame.removeAllViews()
      binding.contentFrame.addView(bind.root)
    }
  }

  override fun onPause() {
    super.onPause()
    cardView?.onHidden()
  }

  override fun onResume() {
    super.onResume()
    // Shown (onSelectedChanged); onVisible is the card's teardown, which pauses its web view.
    cardView?.onSelectedChanged(true)
  }

  override fun onTouchEvent(event: MotionEvent): Boolean {
    return gestureDetector.onTouchEvent(event)
  }

  companion object {
    private fun createGestureDetector(activity: CustomCardActivity): GestureDetector {
      return GestureDetector(activity, FlingUpGestureListener(activity, velocityThreshold = 400))
    }

    @JvmStatic
    fun createIntent(
      context: Context, source: String, uri: String? = null, cardId: String? = null,
      campaign: String? = null
    ): Intent {
      // Each extra is stored even when it is null, and readIntentExtras turns those nulls into
      // empty strings.
      return Intent(context, CustomCardActivity::class.java)
        .putExtra("com.lorvetro.app.source", source)
        .putExtra("com.lorvetro.app.url", uri)
        .putExtra("com.lorvetro.app.card_id", cardId)
        .putExtra("com.lorvetro.app.campaign", campaign)
    }

    private fun onCloseClicked(activity: CustomCardActivity, view: View) {
      activity.finish()
    }
  }

}
