package com.solnotra.sdk.magazine.callback

/**
 * Interface for handling magazine overscroll events.
 */
interface OnOverscrollListener {
    /**
     * Called when the user tries to scroll past the start of the magazine.
     */
    fun onOverscrollTop() {}

    /**
     * Called when the user tries to scroll past the end of the magazine.
     */
    fun onOverscrollBottom() {}
}
