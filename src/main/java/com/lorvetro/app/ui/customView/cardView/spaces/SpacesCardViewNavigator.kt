/*
 * Navigator callbacks for spaces cards: open a card by index, finish the screen, and move on to
 * the next goal.
 */
package com.lorvetro.app.ui.customView.cardView.spaces

import com.lorvetro.app.ui.customView.cardView.CardViewNavigator

interface SpacesCardViewNavigator : CardViewNavigator {
    fun openCardAt(index: Int)
    fun finishScreen()
    fun moveToNextGoal()
}
