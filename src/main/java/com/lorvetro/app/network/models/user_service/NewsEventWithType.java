/*
 * Turns local bookmark and like rows into one event shape for upload: the item id, event time, a
 * +1 or -1 action code and a card type. The single-row from methods build each event, and the list
 * helpers map a whole list through them in order.
 */
package com.lorvetro.app.network.models.user_service;

import com.google.gson.annotations.SerializedName;
import com.lorvetro.app.database.dao.Bookmark;
import com.lorvetro.app.database.dao.NewsLiked;
import com.lorvetro.app.utils.Utilities;

import java.util.ArrayList;
import java.util.List;

public class NewsEventWithType {

    @SerializedName("id")
    private String id;

    /**
     * Taken from the bookmark time or the like time, depending on which factory built the event.
     */
    @SerializedName("event_time")
    private Long eventTime;

    // 1 -> liked or bookmarked has been performed, -1 -> unliked or unbookmarked performed
    @SerializedName("eventType")
    private Integer eventType;

    @SerializedName("type")
    private String cardType;

    public NewsEventWithType() {
    }

    public NewsEventWithType(String id, Long eventTime, Integer eventType, String cardType) {
        this.id = id;
        this.eventTime = eventTime;
        this.eventType = eventType;
        this.cardType = cardType;
    }

    /**
     * A null bookmarked flag is treated as false, so it becomes -1; true gives 1.
     */
    public static NewsEventWithType from(Bookmark bookmark) {
        return new NewsEventWithType(bookmark.getHashId(), bookmark.getTime(),
                Utilities.firstNonNull(bookmark.getBookmarked(), Boolean.FALSE) ? 1 : -1, bookmark.getCardType());
    }

    /**
     * Same rule for likes: null or false gives -1, true gives 1. The row's extra value is sent as
     * the card type.
     */
    public static NewsEventWithType from(NewsLiked newsLiked) {
        return new NewsEventWithType(newsLiked.getNewsId(), newsLiked.getLikeTime(),
                Utilities.firstNonNull(newsLiked.getLiked(), Boolean.FALSE) ? 1 : -1, newsLiked.getExtra());
    }

    /**
     * Keeps the input order; an empty list gives an empty list, and a null list throws when the
     * loop starts.
     */
    public static List<NewsEventWithType> fromBookmark(List<Bookmark> bookmarks) {
        List<NewsEventWithType> newsEventWithTypes = new ArrayList<>();
        for (Bookmark bookmark : bookmarks) {
            newsEventWithTypes.add(NewsEventWithType.from(bookmark));
        }
        return newsEventWithTypes;
    }

    /**
     * Same mapping for like rows, one event each, in input order.
     */
    public static List<NewsEventWithType> fromNewsLiked(List<NewsLiked> newsLikes) {
        List<NewsEventWithType> newsEventWithTypes = new ArrayList<>();
        for (NewsLiked newsLike : newsLikes) {
            newsEventWithTypes.add(NewsEventWithType.from(newsLike));
        }
        return newsEventWithTypes;
    }
}
