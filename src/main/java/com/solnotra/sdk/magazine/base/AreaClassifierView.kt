package com.solnotra.sdk.magazine.base

import com.solnotra.sdk.magazine.model.ActionClassifier

/**
 * Interface for views that can be distinctly identified by one or more [ActionClassifier] objects
 * associated with them. Allows dispatching callbacks from within a card to understand who the
 * original caller of the callback is
 */
interface AreaClassifierView {
    /**
     * Returns the corresponding [ActionClassifier.areaClassifierId] represented by this
     * view
     */
    val areaClassifierId: String?

    /**
     * Sets the full [ActionClassifier] details represented by this view
     */
    fun setActionClassifier(actionClassifier: ActionClassifier?)
}
