/*
 * Per-item user state (like and bookmark values, like count, version, poll answer, video opinion
 * and publisher interaction meta) read from server JSON or built from local models. The two copy
 * constructors fill only part of the fields and leave the rest null. The nested comparator orders
 * items by bookmark value, largest first.
 */
package com.lorvetro.app.network.models.user_service;

import com.google.gson.annotations.SerializedName;
import com.lorvetro.app.network.models.news.MetadataItem;
import com.lorvetro.app.network.models.parse.DiscoverNotificationModel;
import com.lorvetro.app.network.models.poll.PollResult;
import com.lorvetro.app.network.models.vendor.PublisherInteractionMeta;
import com.lorvetro.app.network.models.video_opinion.VideoOpinionMeta;
import com.lorvetro.app.utils.Utilities;

import java.util.Comparator;
import java.util.Map;

public class NewsData {

    /**
     * Read from "hash_id", or from "id" when the JSON uses that key instead.
     */
    @SerializedName(
            value = "hash_id",
            alternate = "id"
    )
    private String hashId;

    /**
     * A Long, and the comparator below orders by it, treating null as 0.
     */
    @SerializedName("bookmark_details")
    private Long bookmarkDetails;

    @SerializedName("like_details")
    private Long likeDetails;

    @SerializedName("like_count")
    private Integer likeCount;

    @SerializedName("version")
    private Integer version;

    @SerializedName("poll_answer")
    private PollResult pollAnswer;

    @SerializedName("video_opinion_meta")
    private Map<String, VideoOpinionMeta> videoOpinionMeta;

    @SerializedName("publisher_interaction_meta")
    private PublisherInteractionMeta publisherInteractionMeta;

    @SerializedName("type")
    private String type;


    public NewsData() {
    }

    public NewsData(String hashId, Long likeDetails, Long bookmarkDetails,
                    Integer likeCount, Integer version, PollResult pollAnswer,
                    Map<String, VideoOpinionMeta> videoOpinionMeta, PublisherInteractionMeta publisherInteractionMeta,
                    String type) {
        this.hashId = hashId;
        this.likeDetails = likeDetails;
        this.bookmarkDetails = bookmarkDetails;
        this.likeCount = likeCount;
        this.version = version;
        this.pollAnswer = pollAnswer;
        this.videoOpinionMeta = videoOpinionMeta;
        this.publisherInteractionMeta = publisherInteractionMeta;
        this.type = type;
    }

    /**
     * Copies id, like, bookmark, count, version and publisher meta from the metadata item;
     * pollAnswer, videoOpinionMeta and type stay null.
     */
    public NewsData(MetadataItem mdItem) {
        this.hashId = mdItem.getHashId();
        this.likeDetails = mdItem.getLikeDetails();
        this.bookmarkDetails = mdItem.getBookmarkDetails();
        this.likeCount = mdItem.getLikeCount();
        this.version = mdItem.getVersion();
        this.publisherInteractionMeta = mdItem.getPublisherInteractionsMeta();
    }

    /**
     * Only hashId and version are set; every other field stays null.
     */
    public NewsData(DiscoverNotificationModel notificationModel) {
        this.hashId = notificationModel.getHashId();
        this.version = notificationModel.getVersion();
    }

    public Long getBookmarkDetails() {
        return bookmarkDetails;
    }

    public String getHashId() {
        return hashId;
    }

    public Integer getLikeCount() {
        return likeCount;
    }

    public Long getLikeDetails() {
        return likeDetails;
    }

    public PollResult getPollAnswer() {
        return pollAnswer;
    }

    public PublisherInteractionMeta getPublisherInteractionMeta() {
        return publisherInteractionMeta;
    }

    public String getType() {
        return type;
    }

    public Integer getVersion() {
        return version;
    }

    public Map<String, VideoOpinionMeta> getVideoOpinionMeta() {
        return videoOpinionMeta;
    }

    /**
     * Sorts by bookmarkDetails descending; items with equal values, including two nulls, compare
     * equal, so a stable sort keeps their input order.
     */
    public static class TimeDescendingComparator implements Comparator<NewsData> {

        @Override
        public int compare(NewsData lhs, NewsData rhs) {
            // A null bookmark value counts as 0, so unbookmarked items sort after any positive
            // value.
            long lhsBookmark = (long) Utilities.firstNonNull(lhs.getBookmarkDetails(), 0L);
            long rhsBookmark = (long) Utilities.firstNonNull(rhs.getBookmarkDetails(), 0L);
            if (lhsBookmark != rhsBookmark) {
                // Larger value first: lhs 200 and rhs 100 give -1, so lhs comes before rhs.
                return lhsBookmark > rhsBookmark ? -1 : 1;
            } else {
                return 0;
            }
        }
    }
}
