package com.solnotra.sdk.magazine.callback

import com.solnotra.sdk.magazine.model.ActionClassifier
import com.solnotra.sdk.magazine.model.card.MagazineCard

/**
 * Callback interface for magazine card actions and page scrolls.
 */
interface MagazineCallback {

    /**
     * Called when an action is triggered.
     *
     * @param actionClassifier The action classifier containing action type and parameters
     */
    fun onActionSelected(actionClassifier: ActionClassifier) {}

    /**
     * Called when a card action is triggered, with the card's context.
     */
    fun onCardAction(card: MagazineCard, index: Int, action: ActionClassifier?) {}

    /**
     * Called when a page is scrolled.
     *
     * @param position Current page position
     * @param positionOffset Horizontal scroll offset
     */
    fun onPageScrolled(position: Int, positionOffset: Int) {}
}
