/*
 * Callbacks the magazine view model uses to show a card or error, close, and receive selected
 * images.
 */
package com.lorvetro.app.ui.customView.cardView

import com.solnotra.sdk.magazine.callback.OnImageSelectedListener
import com.solnotra.sdk.magazine.model.card.MagazineCard

interface NativeMagazineCardViewNavigator : OnImageSelectedListener {
    fun showError(e: Throwable)
    fun showMagazineCard(card: MagazineCard)
    fun closeCard()
}
