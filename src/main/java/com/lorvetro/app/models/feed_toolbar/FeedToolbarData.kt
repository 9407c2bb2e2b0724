/*
 * Models a feed toolbar entry backed by either a header topic or a category, with feedToolbarType
 * choosing which source each getter reads. The companion factories set exactly one source and the
 * matching type. Equality and hashing use only the header topic's relationKey when a topic is
 * present, otherwise the category's tag.
 */
package com.lorvetro.app.models.feed_toolbar

import android.content.Context

import com.lorvetro.app.database.dao.HeaderTopic
import com.lorvetro.app.models.Category
import com.lorvetro.app.models.NewsTag
import com.lorvetro.app.utils.Utilities
import com.lorvetro.core.Tenant

data class FeedToolbarData(
    val headerTopic: HeaderTopic?,
    val category: Category?,
    val feedToolbarType: FeedToolbarType
) {

    /**
     * Category entries resolve the category's name resource for the tenant, passing 0 when there
     * is no category; topic entries show the topic code; both fall back to "".
     */
    fun getHeaderTitle(context: Context, tenant:Tenant): String {
        return if (feedToolbarType == FeedToolbarType.CATEGORY_FEED) {
            // getName() is the category's display name resource, not the enum constant's name
            Utilities.getTenantString(context, tenant, category?.getName() ?: 0) ?: ""
        } else {
            headerTopic?.code ?: ""
        }
    }

    fun getTopicId(): String {
        return if (feedToolbarType == FeedToolbarType.CATEGORY_FEED) {
            category?.tag?.analyticsName ?: ""
        } else {
            // Prefers relationKey and falls back to the title when it is null.
            headerTopic?.relationKey ?: headerTopic?.title ?: ""
        }
    }

    /**
     * Requires the source matching feedToolbarType to be non-null, or !! throws
     * NullPointerException.
     */
    fun getTopicTag(): String {
        return if (feedToolbarType == FeedToolbarType.CATEGORY_FEED) {
            category?.name!!
        } else {
            headerTopic?.title!!
        }
    }
    fun resolveNewsTag(): NewsTag {
        // Only a category entry with a category returns its tag, which must be non-null; every
        // other entry maps to TOPIC_FEED.
        return if (feedToolbarType == FeedToolbarType.CATEGORY_FEED && category != null) {
            category.tag!!
        }else{
            NewsTag.TOPIC_FEED
        }
    }

    override fun equals(other: Any?): Boolean {
        return if (other is FeedToolbarData){
            // The compared key depends on whether the other object has a header topic, so other
            // fields such as titles are ignored.
            if(other.headerTopic != null){
                other.headerTopic.relationKey == this.headerTopic?.relationKey
            }else{
                other.category?.tag == this.category?.tag
            }
        }else{
            super.equals(other)
        }
    }

    /**
     * Hashes the same key that equals compares, using 0 for a null key.
     */
    override fun hashCode(): Int {
        return if (headerTopic != null) {
            headerTopic.relationKey?.hashCode() ?: 0
        } else {
            category?.tag?.hashCode() ?: 0
        }
    }

    companion object {
        @JvmStatic
        fun feedToolbarFromHeaderTopic(headerTopic: HeaderTopic) : FeedToolbarData{
            return FeedToolbarData(
                headerTopic = headerTopic,
                category = null,
                feedToolbarType = FeedToolbarType.HEADER_TOPIC
            )
        }
        @JvmStatic
        fun feedToolbarFromCategory(category: Category) : FeedToolbarData{
            return FeedToolbarData(
                headerTopic = null,
                category = category,
                feedToolbarType = FeedToolbarType.CATEGORY_FEED
            )
        }

    }
}
