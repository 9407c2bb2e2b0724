/*
 * Selects whether FeedToolbarData reads its category or its header topic.
 */
package com.lorvetro.app.models.feed_toolbar

enum class FeedToolbarType {
    CATEGORY_FEED,
    HEADER_TOPIC
}
