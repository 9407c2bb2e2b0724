/*
 * Analytics record for a bookmarked card, built from either a custom card or a news item, each
 * tagged with its own cardType string.
 */
package com.lorvetro.app.models

import com.lorvetro.app.database.dao.CustomCard
import com.lorvetro.app.database.dao.News

data class BookmarkAnalyticsData(
        val hashId: String,
        val title: String?,
        val cardType:String,
        val news: News?
){
        companion object{
               @JvmStatic
               fun fromCustomCard(customCard: CustomCard): BookmarkAnalyticsData {
                       // Custom cards have no news item, so news is null and the card style fills
                       // the title field.
                       return BookmarkAnalyticsData(
                               hashId = customCard.cardId,
                               cardType = "CUSTOM_CARD",
                               news = null,
                               title = customCard.cardStyle)
               }

               @JvmStatic
               fun fromNews(news: News): BookmarkAnalyticsData {
                       // The title field carries the news image URL, not a headline.
                       return BookmarkAnalyticsData(
                               hashId = news.newsId,
                               cardType = "NEWS",
                               news = news,
                               title = news.imageUrl)
               }
        }
}
