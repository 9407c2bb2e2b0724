/*
 * Maps a card destination key to one of three destination types and returns null for any key
 * without a match.
 */
package com.lorvetro.app.ui.customView.cardView.customCardViewHelper

enum class CustomCardDestinationType(val key: String) {
    OPEN_CARD("open_card"),
    HEADER_TOPIC("header_topic"),
    CATEGORY("category");

    companion object {
        fun fromKey(key: String?): CustomCardDestinationType? {
            // The comparison is exact and case-sensitive, so "Category" or a null key gives null
            // rather than CATEGORY.
            return entries.find { it.key == key }
        }
    }
}
