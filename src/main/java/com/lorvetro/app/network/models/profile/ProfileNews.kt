/*
 * Represents one profile news item, read by Gson from JSON or built by the companion factories
 * from a NewsFromApi or a NewsCardData. Each factory attaches an optional UserProfile and sets
 * isMenuEnabled by comparing its userId with the publisher's. Only the API path fills stats,
 * publishing status and the edit flag. toCreateShortData goes the other way, copying the text,
 * media and tenant fields into a CreateShortData.
 */
package com.lorvetro.app.network.models.profile

import com.google.gson.annotations.SerializedName
import com.lorvetro.app.models.NewsCardData
import com.lorvetro.app.models.create.CreateShortData
import com.lorvetro.app.network.models.news.NewsFromApi
import com.lorvetro.app.network.models.news.PublishingStatus

/**
 * Gson sets these fields by reflection from the named keys; imageUrl uses a camelCase key while
 * the others are snake_case.
 */
data class ProfileNews(
    @SerializedName("hash_id") val hashId: String,
    @SerializedName("title") val title: String,
    @SerializedName("imageUrl") val imageUrl: String,
    @SerializedName("content") val content: String,
    @SerializedName("source_url") val sourceUrl: String,
    @SerializedName("video_url") val videoUrl: String?,
    @SerializedName("created_at") val createdAt: Long?,
    @SerializedName("user_profile") val userProfile: UserProfile?,
    @SerializedName("tenant") val tenant: String?,
    @SerializedName("news_stats") val newsStats: NewsStats?,
    @SerializedName("is_menu_enabled") val isMenuEnabled: Boolean?,
    @SerializedName("publishing_status") val publishingStatus: PublishingStatus?,
    @SerializedName("is_edit_enabled") val isEditEnabled: Boolean?
) {
    /**
     * Renames title to headline, content to summary and imageUrl to imageUri; createdAt,
     * userProfile, stats and the flags are not carried over.
     */
    fun toCreateShortData(): CreateShortData =
        CreateShortData(
            hashId = hashId,
            headline = title,
            summary = content,
            sourceUrl = sourceUrl,
            videoUrl = videoUrl,
            imageUri = imageUrl,
            tenant = tenant
        )

    companion object {

        // @JvmStatic lets Java callers write ProfileNews.fromApiNews without going through
        // Companion.
        @JvmStatic
        fun fromApiNews(newsFromApi: NewsFromApi, userProfile: UserProfile? = null): ProfileNews {
            // Missing counts are reported as -1
            val newsStats = NewsStats(
                newsFromApi.viewsCount ?: -1,
                newsFromApi.fullStoryCount ?: -1,
                newsFromApi.bookmarkCount ?: -1,
                newsFromApi.shareCount ?: -1
            )

            // The menu is enabled when the profile owner published the news
            val isMenuEnabled = userProfile?.userId == newsFromApi.publisherInfo?.userId

            // Stats here are never null, unlike in fromNewsCardData; an item with 5 views and no
            // other counts gets NewsStats(5, -1, -1, -1).
            return ProfileNews(
                hashId = newsFromApi.hashId,
                title = newsFromApi.title,
                imageUrl = newsFromApi.imageUrl,
                content = newsFromApi.content,
                sourceUrl = newsFromApi.sourceUrl,
                videoUrl = newsFromApi.videoUrl,
                createdAt = newsFromApi.createdAt,
                userProfile = userProfile,
                tenant = newsFromApi.tenant,
                newsStats = newsStats,
                isMenuEnabled = isMenuEnabled,
                publishingStatus = newsFromApi.publishingStatus,
                isEditEnabled = newsFromApi.isEditEnabled()
            )
        }

        @JvmStatic
        fun fromNewsCardData(newsCardData: NewsCardData, userProfile: UserProfile? = null): ProfileNews {
            // Two nulls compare equal, so a missing profile and a publisher with no user id give
            // true, while a missing profile against publisher id "u1" gives false.
            val isMenuEnabled = userProfile?.userId == newsCardData.news.publisherUserId
            // Stats and publishing status stay null, and editing is always disabled for items
            // built from card data.
            return ProfileNews(
                hashId = newsCardData.news.hashId,
                title = newsCardData.news.imageUrl,
                imageUrl = newsCardData.imageUrl,
                content = newsCardData.news.thumbnailUrl,
                sourceUrl = newsCardData.news.sourceUrl,
                videoUrl = newsCardData.news.videoUrl,
                createdAt = newsCardData.createdAt,
                userProfile = userProfile,
                tenant = newsCardData.news.tenant,
                newsStats = null,
                isMenuEnabled = isMenuEnabled,
                publishingStatus = null,
                isEditEnabled = false
            )
        }
    }
}
