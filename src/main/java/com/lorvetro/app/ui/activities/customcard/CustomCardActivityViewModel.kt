/*
 * Carries the custom card plus its source and campaign, which the activity sets from its intent,
 * and listens on the app's event bus. Any LoginEvent.FirebaseLoginResult asks the navigator to
 * close the screen, while other events and stream errors are ignored. On start the view model
 * marks the card visible. On stop it records a card view at the navigator's position and sends a
 * web-view-shown event with the source, the card id and the campaign.
 */
package com.lorvetro.app.ui.activities.customcard

import android.content.Context
import com.lorvetro.app.analytics.AnalyticsManager
import com.lorvetro.app.application.InShortsApp
import com.lorvetro.app.common.RxBus
import com.lorvetro.app.events.LoginEvent
import com.lorvetro.app.models.cards.CustomTypeCard
import com.lorvetro.app.ui.activities.DefaultCardActivityViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import javax.inject.Inject

class CustomCardActivityViewModel(navigator: CustomCardActivityNavigator, context: Context)
  : DefaultCardActivityViewModel<CustomCardActivityNavigator>(navigator, context) {

  @Inject
  lateinit var analyticsManager: AnalyticsManager

  @Inject
  lateinit var rxBus: RxBus

  /**
   * These lateinits are set by CustomCardActivity.readIntentExtras, and onStop2 reads all three,
   * so it throws if any of them was never set.
   */
  lateinit var customCard: CustomTypeCard
  lateinit var source: String
  lateinit var campaign: String;

  init {
    // Injection must come before the subscription, because rxBus is an injected lateinit.
    InShortsApp.getInstance().appComponent.inject(this)
    addDisposable(rxBus.observe()
      .subscribeOn(AndroidSchedulers.mainThread())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(Consumer<Any> { handleLoginEvent(navigator, it) }, Consumer<Throwable> { ignoreError(it) }))
  }

  private fun handleLoginEvent(navigator: CustomCardActivityNavigator, it: Any) {
    when (it) {
      is LoginEvent.FirebaseLoginResult -> {
        navigator.onCloseRequested()
      }
    }
  }

  private fun ignoreError(it: Throwable) {
  }

  override fun onStart2() {
    super.onStart2()
    onCardVisible()
  }

  override fun onStop2() {
    super.onStop2()
    // Reads the position and activity from the navigator at stop time, so a view is recorded on
    // each stop.
    trackCardView(customCard, navigator.position, navigator.activity)
    analyticsManager.sendWebViewActivityShown(source, customCard.id, campaign)
  }

}
