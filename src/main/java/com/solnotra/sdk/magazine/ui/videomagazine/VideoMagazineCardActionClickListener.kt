/*
 * Turns touches on the card's action overlay into action clicks. On a down or up event, the first
 * classifier whose area contains the touch consumes it, and only the up event reports that
 * classifier to the view model.
 */
package com.solnotra.sdk.magazine.ui.videomagazine

import android.view.MotionEvent
import android.view.View
import com.solnotra.sdk.magazine.model.ActionClassifier

internal class VideoMagazineCardActionClickListener(
    private val classifiers: List<ActionClassifier>,
    private val cardView: VideoMagazineCardView,
    private val model: VideoMagazineCardViewModel
) : View.OnTouchListener {
    override fun onTouch(gView: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_DOWN -> {
                classifiers.forEach {
                    if (model.isEventInArea(it, event)) {
                        if (event.action == MotionEvent.ACTION_UP) {
                            cardView.cardViewModel.onActionClicked(it)
                        }
                        return true
                    }
                }
                // No area matched, so null is reported and the event is left unconsumed.
                cardView.cardViewModel.onActionClicked(null)
            }
            else -> return false
        }
        return false
    }
}
