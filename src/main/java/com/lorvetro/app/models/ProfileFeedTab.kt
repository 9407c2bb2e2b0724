/*
 * A closed set of profile feed tabs, each with a numeric id and a label.
 */
package com.lorvetro.app.models

sealed class ProfileFeedTab private constructor(val id: Int, val label: String) {
    object Shorts : ProfileFeedTab(1, "shorts")
    object Bookmark : ProfileFeedTab(2, "bookmark")

    companion object {
        /**
         * Reverses the ids given to the objects above, so any other id, such as 0, returns null.
         */
        fun fromId(id: Int): ProfileFeedTab? = when (id) {
            1 -> Shorts
            2 -> Bookmark
            else -> null
        }
    }
}
