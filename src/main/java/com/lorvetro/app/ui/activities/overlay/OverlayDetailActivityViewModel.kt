/*
 * Tracks an overlay detail card for the overlay activity. The activity sets campaignId in onCreate
 * and detailCard after its fragment commits. onStart2 reports the card as visible, and onStop2
 * records a view of detailCard with the navigator's position and activity.
 */
package com.lorvetro.app.ui.activities.overlay

import android.content.Context

import androidx.compose.runtime.internal.StabilityInferred

import com.lorvetro.app.application.InShortsApp
import com.lorvetro.app.data.source.OverlayDataRepository
import com.lorvetro.app.models.cards.CustomTypeCard
import com.lorvetro.app.ui.activities.DefaultCardActivityViewModel

@StabilityInferred(parameters = 0)
class OverlayDetailActivityViewModel(
    navigator: OverlayDetailActivityNavigator,
    context: Context,
) : DefaultCardActivityViewModel<OverlayDetailActivityNavigator>(navigator, context) {
    init {
        // Fills the lateinit overlayDataRepository from the app component when the view model is
        // constructed.
        InShortsApp.getInstance().appComponent.inject(this)
    }

    lateinit var overlayDataRepository: OverlayDataRepository
    lateinit var campaignId: String
    /**
     * Must be assigned before onStop2 runs; reading an unassigned lateinit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var detailCard: CustomTypeCard

    override fun onStart2() {
        super.onStart2()
        onCardVisible()
    }

    override fun onStop2() {
        super.onStop2()
        trackCardView(detailCard, navigator.position, navigator.activity)
    }
}
