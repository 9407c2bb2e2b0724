/*
 * Holds one push as Gson reads it from JSON. Each field takes the key named in its annotation, and
 * keys the class does not name are ignored. An absent key leaves an object field null and a
 * primitive field at its default. The nested objects (story, payload, custom card, redirect, deck
 * card and streak payloads) are read into their own types in the same pass. setNewsFromPayload is
 * the only method that does more than return a field: it copies the payload's story over news, so
 * callers that read getNews after calling it see the replacing story.
 */
package com.lorvetro.app.network.models.notification;

import com.google.gson.annotations.SerializedName;
import com.lorvetro.app.network.models.news.CustomCardFromApi;
import com.lorvetro.app.network.models.news.NewsFromApi;

/**
 * The content of one push: what to show (alert, image, the story or card it opens), how it is
 * grouped and ranked, and what it does to an earlier push (action DELETE or REPLACE of
 * previousPushId).
 */
public class NotificationModel {

    @SerializedName("push_id")
    private String pushId;

    @SerializedName("previous_push_id")
    private String previousPushId;

    @SerializedName("action")
    private String action;

    /**
     * Accepts either "hash_id" or "hashId" in the incoming JSON, so both key spellings land in the
     * same field.
     */
    @SerializedName(value = "hash_id", alternate = {"hashId"})
    private String hashId;

    @SerializedName("alert")
    private String alert;

    @SerializedName("title")
    private String title;

    @SerializedName("image_url")
    private String imageUrl;

    @SerializedName("event_name")
    private String eventName;

    @SerializedName("type")
    private String type;

    @SerializedName("priority")
    private String priority;

    @SerializedName("analytics_type")
    private String analyticsType;

    @SerializedName("publishing_method")
    private String publishingMethod;

    @SerializedName("notification_key")
    private String notificationKey;

    @SerializedName("group_id")
    private String groupId;

    @SerializedName("group_title")
    private String groupTitle;

    @SerializedName("topic_id")
    private String topicId;

    @SerializedName("tenant")
    private String tenant;

    @SerializedName("app_version")
    private String appVersion;

    /**
     * Boxed, so a push without this key leaves it null, which callers can tell apart from an
     * explicit false.
     */
    @SerializedName("force_show")
    private Boolean forceShow;

    /**
     * Primitive, so a push without "full_news" reads as false, never null.
     */
    @SerializedName("full_news")
    private boolean fullNews;

    /**
     * Primitive long, so a push without this key reads as 0 rather than null.
     */
    @SerializedName("gcm_ttl")
    private long gcmTtl;

    @SerializedName("news")
    private NewsFromApi news;

    @SerializedName("payload")
    private PayloadModel payloadModel;

    @SerializedName("custom_card")
    private CustomCardFromApi customCard;

    @SerializedName("redirect_info")
    private RedirectInfo redirectInfo;

    @SerializedName("deck_card_payload")
    private DeckCardPayload deckCardPayload;

    @SerializedName("user_streak_payload")
    private StreakPayload userStreakPayload;

    @SerializedName("broadcast_id")
    private String broadcastId;

    @SerializedName("sender_contact")
    private String senderContact;

    @SerializedName("fb_reg_id")
    private String fbRegId;

    /**
     * A replacing push carries the new story in its payload; it becomes the story shown.
     */
    public void setNewsFromPayload() {
        // Without a payload, news keeps whatever the top-level "news" key gave. With a payload
        // that lacks "news", news becomes null and the top-level story is no longer returned by
        // getNews.
        if (payloadModel != null) {
            news = payloadModel.getNews();
        }
    }

    public String getPushId() {
        return pushId;
    }

    public String getPreviousPushId() {
        return previousPushId;
    }

    public String getAction() {
        return action;
    }

    public String getHashId() {
        return hashId;
    }

    public String getAlert() {
        return alert;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getEventName() {
        return eventName;
    }

    public String getType() {
        return type;
    }

    public String getPriority() {
        return priority;
    }

    public String getAnalyticsType() {
        return analyticsType;
    }

    public String getPublishingMethod() {
        return publishingMethod;
    }

    public String getNotificationKey() {
        return notificationKey;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupTitle() {
        return groupTitle;
    }

    public String getTopicId() {
        return topicId;
    }

    public String getTenant() {
        return tenant;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public Boolean getForceShow() {
        return forceShow;
    }

    public boolean isFullNews() {
        return fullNews;
    }

    public long getGcmTtl() {
        return gcmTtl;
    }

    public NewsFromApi getNews() {
        return news;
    }

    public PayloadModel getPayloadModel() {
        return payloadModel;
    }

    public CustomCardFromApi getCustomCard() {
        return customCard;
    }

    public RedirectInfo getRedirectInfo() {
        return redirectInfo;
    }

    public DeckCardPayload getDeckCardPayload() {
        return deckCardPayload;
    }

    public StreakPayload getUserStreakPayload() {
        return userStreakPayload;
    }

    public String getBroadcastId() {
        return broadcastId;
    }

    public String getSenderContact() {
        return senderContact;
    }

    public String getFbRegId() {
        return fbRegId;
    }

    /**
     * What a replacing push brings along.
     */
    public static class PayloadModel {

        /**
         * The story that setNewsFromPayload copies into the outer model's news field.
         */
        @SerializedName("news")
        private NewsFromApi news;

        public NewsFromApi getNews() {
            return news;
        }
    }
}
