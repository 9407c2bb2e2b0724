/*
 * Callbacks the feed manager uses to read feed state, report consumed news and logged events, and
 * ask for a related card to be shown.
 */
package com.lorvetro.app.ui.activities

import com.lorvetro.app.database.dao.News
import com.lorvetro.app.models.NewsTag

interface NewsFeedManagerInterface {
    fun isCardSeen(cardId: String): Boolean

    fun handleNewsConsumed(cardId: String, news: News?)

    val isFeedEnabled: Boolean

    val feedTag: NewsTag

    fun showCard(
        tag: String,
        newsId: String?,
        rank: Int,
        cardId: String,
        source: String?
    )

    fun logCardEvent(cardId: String, source: String)
}
