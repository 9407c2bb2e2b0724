/*
 * Per-tile state shared by the view and MultiVideoPlayerHelper: the bound card, injected services
 * and playback counters, with -1 marking an unset position or time.
 */
package com.lorvetro.app.ui.customView.multiVideoPlayer

import android.content.Context
import com.lorvetro.app.analytics.AnalyticsManager
import com.lorvetro.app.application.InShortsApp
import com.lorvetro.app.common.PreferenceManager
import com.lorvetro.app.models.cards.VideoNewsCard
import com.lorvetro.app.ui.base.BaseFrameLayoutVM
import com.lorvetro.app.utils.ImageUtils

class MultiVideoPlayerViewModel(navigator: MultiVideoPlayerViewNavigator, context: Context) : BaseFrameLayoutVM<MultiVideoPlayerViewNavigator>(navigator, context) {
    var card : VideoNewsCard? = null
    lateinit var preferenceManager: PreferenceManager
    lateinit var analyticsManager: AnalyticsManager
    lateinit var imageUtils: ImageUtils
    var playing = false
    var playCount = 0
    var touchCount: Int = 0
    var cardPosition: Int = -1
    var playStartMillis: Long = -1L
    var elapsedMillis: Long = -1L
    var resumeMillis: Long = -1L

    init {
        // Fills the lateinit services; reading them before this injection throws.
        InShortsApp.getInstance().appComponent.inject(this)
    }

    override fun onDetached() {
        super.onDetached()
        // Detached tiles stop counting as playing, so handlePlaybackState ignores them.
        playing = false
    }
}
