/*
 * Holds the per-view state for the player view as public mutable fields and has no methods of its
 * own. Callers read and write the fields directly. The init block asks the application component
 * for injection when the object is built.
 */
package com.lorvetro.app.ui.customView.nonYTPlayer

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import com.lorvetro.app.analytics.AnalyticsManager
import com.lorvetro.app.application.InShortsApp
import com.lorvetro.app.common.PreferenceManager
import com.lorvetro.app.models.cards.NewsCard
import com.lorvetro.app.ui.base.BaseFrameLayoutVM

@StabilityInferred(parameters = 0)
class NonYTPlayerViewModel(navigator: NonYTPlayerViewNavigator, context: Context) :
    BaseFrameLayoutVM<NonYTPlayerViewNavigator>(navigator, context) {


    var newsCard: NewsCard? = null
    lateinit var preferenceManager: PreferenceManager
    lateinit var analyticsManager: AnalyticsManager
    var pageIndex: Int = 0
    var imageIndex: Int = 0

    lateinit var newsImageVisibilityHandler: NonYTPlayerView.NonYTPlayerNewsImageHandler
    var visibilityFlag : Boolean = false
    var overlayVisible : Boolean = false
    var overlayHidden : Boolean = false
    var clicked : Boolean = false
    /**
     * A value of -1 means nothing is selected, since valid indices start at 0.
     */
    var selectedIndex : Int = -1
    /**
     * These start at -1 rather than 0, so an unset value can be told apart from a real zero.
     */
    var scale : Float =  -1f
    var startTime : Long =  -1
    var elapsedTime : Long =  -1

    init {
        InShortsApp.getInstance().appComponent.inject(this)
    }


}
