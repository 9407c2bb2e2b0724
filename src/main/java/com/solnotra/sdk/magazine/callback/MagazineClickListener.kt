package com.solnotra.sdk.magazine.callback

import androidx.core.util.Supplier
import com.solnotra.sdk.magazine.model.ActionClassifier
import com.solnotra.sdk.magazine.model.card.MagazineCard

/**
 * General magazine actions/interactions.
 * This interface defines the actions that can be performed on magazine cards.
 */
interface MagazineClickListener {

    /**
     * Card action given as a string.
     *
     * @param card The magazine card
     * @param index Card position in magazine
     * @param action The action
     */
    fun onCardLinkClicked(card: MagazineCard, index: Int, action: String) {}

    /**
     * Action triggered, with card context.
     */
    fun onActionTriggered(card: MagazineCard, index: Int, actionClassifier: ActionClassifier) {}

    /**
     * Action started.
     */
    fun onActionStarted(card: MagazineCard, index: Int, actionClassifier: ActionClassifier) {}

    /**
     * Action completed.
     */
    fun onActionCompleted(card: MagazineCard, index: Int, actionClassifier: ActionClassifier) {}

    /**
     * Action handled.
     */
    fun onActionHandled(card: MagazineCard, index: Int, actionClassifier: ActionClassifier) {}

    /**
     * List-based action triggered.
     *
     * @param card The magazine card
     * @param index Card position in magazine
     * @param actionClassifier The action classifier
     * @param extras Additional extras
     */
    fun onListActionTriggered(card: MagazineCard, index: Int, actionClassifier: ActionClassifier, extras: List<*>?) {}

    /**
     * Request to open the image picker.
     *
     * @param card The magazine card
     * @param listener Callback for image selection results
     */
    fun onImagePickerRequested(card: MagazineCard, listener: OnImageSelectedListener) {}

    /**
     * Action that needs a bitmap of the card.
     *
     * @param card The magazine card
     * @param index Card position
     * @param actionClassifier The action classifier
     * @param bitmapSupplier Supplies the bitmap
     */
    fun onBitmapRequested(card: MagazineCard, index: Int, actionClassifier: ActionClassifier, bitmapSupplier: Supplier<*>) {}

    /**
     * Loading state changed.
     */
    fun onLoadingChanged(isLoading: Boolean) {}
}
