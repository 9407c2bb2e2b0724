/*
 * Holds the ad card and the pager state that DFPFullPageCubeView and its runnable share; a count
 * of -1 means no pager is set up.
 */
package com.lorvetro.app.ui.customView.cardView

import com.lorvetro.app.models.cards.AdCard
import com.lorvetro.app.ui.activities.CardActivity

class DFPFullPageCubeViewModel(navigator: DFPFullPageCubeViewNavigator, activity: CardActivity<*, *>) : CardViewModel<DFPFullPageCubeViewNavigator>(navigator, activity) {

    lateinit var card: AdCard
    var position: Int = 0 // Pager Position
    var count: Int = -1 // Pager Count
}
