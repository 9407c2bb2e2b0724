/*
 * Routes card actions to handlers and listeners, and tests whether a touch falls inside an
 * action's area. A view calls dispatchActionIfMatch, which either forwards an action for another
 * area to callback or runs dispatchAction. dispatchAction picks a handler by action type and then
 * reports the action through onActionDispatched. The three nullable listener fields are shared by
 * all handlers, and each call to them is skipped while they are null. Subclasses override the open
 * handlers, such as the playback and mute ones that do nothing here.
 */
package com.solnotra.sdk.magazine.base

import android.content.Context
import android.view.MotionEvent
import com.solnotra.sdk.magazine.MagazineSdk
import com.solnotra.sdk.magazine.callback.MagazineCallback
import com.solnotra.sdk.magazine.callback.MagazineClickListener
import com.solnotra.sdk.magazine.callback.MagazineEventListener
import com.solnotra.sdk.magazine.model.ActionClassifier
import com.solnotra.sdk.magazine.model.Click
import com.solnotra.sdk.magazine.model.Login
import com.solnotra.sdk.magazine.model.Navigate
import com.solnotra.sdk.magazine.model.NoAction
import com.solnotra.sdk.magazine.model.OpenActivity
import com.solnotra.sdk.magazine.model.Share
import com.solnotra.sdk.magazine.model.ShareScreenshot
import com.solnotra.sdk.magazine.model.ToggleMute
import com.solnotra.sdk.magazine.model.TogglePlayback
import com.solnotra.sdk.magazine.model.Vibrate
import com.solnotra.sdk.magazine.model.card.MagazineCard
import com.solnotra.sdk.magazine.utils.getViewBitmapSupplier
import com.solnotra.sdk.magazine.utils.vibrate

abstract class BaseViewModel<N : BaseNavigator>(
    private val context: Context,
    protected val navigator: N) {
    /**
     * Notified of click actions triggered on a card (ex: Click, Share, Login, OpenActivity, etc).
     */
    var clickListener: MagazineClickListener? = null

    /**
     * Listener for card events.
     */
    var eventListener: MagazineEventListener? = null

    /**
     * Receives navigation actions and actions whose area classifier does not match
     * the area they were triggered from.
     */
    var callback: MagazineCallback? = null

    /**
     * No-op hooks that BaseConstraintLayout calls at construction and window attach (onAttached)
     * and at window detach (onDetached).
     */
    open fun onAttached() = Unit
    open fun onDetached() = Unit
    open fun dispatchAction(
        card: MagazineCard,
        adapterPosition: Int,
        classifier: ActionClassifier?
    ) {
        // A null classifier or null action type reports loading false and returns early, so
        // onActionDispatched is not reached.
        if (classifier?.getActionType() == null) {
            noActionClassifier(false)
            return
        }
        // Each listed type goes to its handler, NoAction reports loading true, and unlisted types
        // do nothing in this class.
        when (classifier.getActionType()) {
            NoAction -> noActionClassifier()
            Click -> dispatchClick(card, adapterPosition, classifier)
            Share -> share(card, adapterPosition, classifier, null)
            ShareScreenshot -> handleShareScreenshot(card, adapterPosition, classifier)
            TogglePlayback -> handleTogglePlayback(card, adapterPosition, classifier)
            ToggleMute -> handleToggleMute(card, adapterPosition, classifier)
            Vibrate -> handleVibrate(card, adapterPosition, classifier)
            Navigate -> handleNavigate(card, adapterPosition, classifier)
            OpenActivity -> handleOpenActivity(card, adapterPosition, classifier)
            Login -> handleLogin(card, adapterPosition, classifier)
            // The gallery, upload, edit-text and analytics actions are handled by the card views.
            else -> Unit
        }
        // Runs after every branch, including NoAction and unlisted types, so onActionTriggered
        // follows any non-null action type.
        onActionDispatched(card, adapterPosition, classifier)
    }
    fun dispatchActionIfMatch(
        card: MagazineCard,
        adapterPosition: Int,
        classifier: ActionClassifier?,
        areaClassifierId: String?,
    ) {
        // An action tagged for another area goes to callback instead of the local handlers.
        // Example: classifier area "a" with view area "b" or null forwards. A classifier area of
        // null always dispatches locally, as does a null classifier, which then hits the early
        // return in dispatchAction.
        if (classifier != null &&
            classifier.areaClassifierId != null &&
            classifier.areaClassifierId != areaClassifierId
        ) {
            callback?.onCardAction(card, adapterPosition, classifier)
            return
        }
        dispatchAction(card, adapterPosition, classifier)
    }
    /**
     * Uses MagazineSdk.displaySecondary as the preview width and displayPrimary as the preview
     * height.
     */
    open fun isEventInArea(actionClassifier: ActionClassifier, event: MotionEvent):Boolean{
       return isEventInAreaScaled(actionClassifier,
           event,
           MagazineSdk.displaySecondary,
           MagazineSdk.displayPrimary
       )
    }
    open fun isEventInAreaScaled(
        actionClassifier: ActionClassifier, event: MotionEvent,
        previewWidth: Int, previewHeight: Int,
    ): Boolean {
        // Converts the touch point to a fraction of the preview size and checks it against the
        // classifier's bounds, inclusive on all four edges. Example: x 270 on width 1080 gives
        // 0.25, which lies inside leftX 0.2 to rightX 0.5, and y is tested the same way. A zero
        // size gives an infinite or NaN fraction, which fails against finite bounds.
        val x = event.x
        val y = event.y
        val leftX = actionClassifier.leftX
        val rightX = actionClassifier.rightX
        val topY = actionClassifier.topY
        val bottomY = actionClassifier.bottomY
        val xProportion = x/ previewWidth
        val yProportion = y/ previewHeight
        return (leftX <= xProportion &&
                xProportion <= rightX &&
                topY <= yProportion &&
                yProportion <= bottomY)
    }
    /**
     * state defaults to true for NoAction, while the null-type path passes false.
     */
    protected open fun noActionClassifier(state: Boolean = true) {
        clickListener?.onLoadingChanged(state)
    }

    protected open fun dispatchClick(
        card: MagazineCard,
        adapterPosition: Int,
        actionClassifier: ActionClassifier
    ) {
        actionClassifier.let {
            clickListener?.onActionCompleted(card, adapterPosition, actionClassifier)
        }
    }
    protected open fun handleNavigate(
        card: MagazineCard,
        adapterPosition: Int,
        actionClassifier: ActionClassifier
    ) {
        // Navigation goes to callback, not clickListener.
        callback?.onActionSelected(actionClassifier)
    }
    protected fun handleLogin(
        card: MagazineCard,
        adapterPosition: Int,
        actionClassifier: ActionClassifier
    ) {
        // A null startLogin counts as true, so only an explicit false suppresses onActionStarted,
        // and onActionDispatched still runs either way.
        if (actionClassifier.startLogin == null || actionClassifier.startLogin == true)
            clickListener?.onActionStarted(card, adapterPosition, actionClassifier)
    }
    protected fun onActionDispatched(
        card: MagazineCard,
        adapterPosition: Int,
        actionClassifier: ActionClassifier
    ) {
        clickListener?.onActionTriggered(card, adapterPosition, actionClassifier)
    }

    protected fun handleOpenActivity(
        card: MagazineCard,
        adapterPosition: Int,
        actionClassifier: ActionClassifier
    ) {
        clickListener?.onActionHandled(card, adapterPosition, actionClassifier)
    }

    protected open fun handleVibrate(
        card: MagazineCard,
        adapterPosition: Int,
        actionClassifier: ActionClassifier
    ) {
        // The duration comes from the classifier and is passed unchanged to the vibrate extension
        // on context.
        context.vibrate(actionClassifier.vibrationDuration)
    }

    /**
     * Does nothing here, and the mute handler below is the same, so subclasses must override them.
     */
    protected open fun handleTogglePlayback(
        card: MagazineCard,
        adapterPosition: Int,
        actionClassifier: ActionClassifier
    ) {
    }
    protected open fun handleToggleMute(
        card: MagazineCard,
        adapterPosition: Int,
        actionClassifier: ActionClassifier
    ) {
    }
    /**
     * dispatchAction passes null extras, and subclasses may call this with extras to forward them
     * to onListActionTriggered.
     */
    protected open fun share(
        card: MagazineCard,
        adapterPosition: Int,
        actionClassifier: ActionClassifier,
        extras: List<Any>? = null
    ) {
        clickListener?.onListActionTriggered(
            card,
            adapterPosition,
            actionClassifier,
            extras
        )
    }

    protected open fun handleShareScreenshot(
        card: MagazineCard,
        adapterPosition: Int,
        actionClassifier: ActionClassifier
    ) {
        // Gets a bitmap supplier from navigator.view and hands it to the listener, rather than
        // producing a bitmap here.
        val source = navigator.view.getViewBitmapSupplier()
        clickListener?.onBitmapRequested(
            card,
            adapterPosition,
            actionClassifier,
            source
        )
    }
}
