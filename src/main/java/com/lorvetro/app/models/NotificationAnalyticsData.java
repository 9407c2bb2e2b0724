/*
 * Collects one notification's analytics values in a mutable bean. An instance starts in one of
 * three ways: the empty constructor; a source string, given directly or through fromPush,
 * fromMQTT, fromPoll or fromLocal; or an intent whose extras fill twelve of the fields. Every
 * other value is set afterwards through the setters. Getters return whatever was last stored, so
 * unset strings read as null and unset flags as false.
 */
package com.lorvetro.app.models;

import android.content.Intent;

import java.util.List;

/**
 * What the analytics of a notification report: where it came from (push, MQTT, poll, local), its
 * ids, title and type, and what happened to it (shown, the reason it was not, app open, share).
 * A notification's intent carries these values as the EXTRA_ extras that NotificationHelper puts
 * in its bundles; fromIntent reads them back.
 */
public class NotificationAnalyticsData {

    /**
     * Set to "PUSH", "MQTT", "POLL" or "LOCAL" by the factories and to the intent's source extra
     * by the intent constructor. The empty constructor leaves it null.
     */
    private String source;
    private String pushId;
    private String type;
    private String analyticsType;
    private String publishingMethod;
    private String title;
    private String hashId;
    private String cardId;
    private String questionId;
    /**
     * Unlike the ids around it, topicId and groupId are never read from an intent; only their
     * setters fill them.
     */
    private String topicId;
    private String entityId;
    private String entitySubId;
    private String groupId;
    /**
     * reason, streakSubTitle and newsTitles are also filled only through setters, and newsTitles
     * keeps the caller's list reference as given.
     */
    private String reason;
    private String streakSubTitle;
    private List<String> newsTitles;
    /**
     * shown and appOpen start false and change only through setters, while share is read from the
     * intent.
     */
    private boolean shown;
    private boolean appOpen;
    private boolean share;

    public NotificationAnalyticsData() {
    }

    public NotificationAnalyticsData(String source) {
        this.source = source;
    }

    /**
     * A null intent returns at once, leaving every field null or false as after the empty
     * constructor.
     */
    public NotificationAnalyticsData(Intent intent) {
        if (intent == null) {
            return;
        }
        // getStringExtra returns null for a missing key, so a notification without one of these
        // extras leaves that field null.
        source = intent.getStringExtra("com.lorvetro.app.EXTRA_NOTIFICATION_SOURCE");
        pushId = intent.getStringExtra("com.lorvetro.app.EXTRA_PUSH_ID");
        type = intent.getStringExtra("com.lorvetro.app.EXTRA_NOTIFICATION_TYPE");
        analyticsType = intent.getStringExtra("com.lorvetro.app.EXTRA_ANALYTICS_TYPE");
        publishingMethod = intent.getStringExtra("com.lorvetro.app.EXTRA_PUBLISHING_METHOD");
        title = intent.getStringExtra("com.lorvetro.app.EXTRA_TITLE");
        hashId = intent.getStringExtra("com.lorvetro.app.EXTRA_HASH_ID");
        cardId = intent.getStringExtra("com.lorvetro.app.EXTRA_CARD_ID");
        questionId = intent.getStringExtra("com.lorvetro.app.EXTRA_QUESTION_ID");
        entityId = intent.getStringExtra("com.lorvetro.app.EXTRA_ENTITY_ID");
        entitySubId = intent.getStringExtra("com.lorvetro.app.EXTRA_SUB_ID");
        // A missing share extra reads as false.
        share = intent.getBooleanExtra("com.lorvetro.app.EXTRA_NOTIFICATION_SHARE", false);
    }

    /**
     * Same as the intent constructor, including its handling of a null intent.
     */
    public static NotificationAnalyticsData fromIntent(Intent intent) {
        return new NotificationAnalyticsData(intent);
    }

    /**
     * Each source factory sets only source; the caller supplies the rest.
     */
    public static NotificationAnalyticsData fromPush() {
        return new NotificationAnalyticsData("PUSH");
    }

    public static NotificationAnalyticsData fromMQTT() {
        return new NotificationAnalyticsData("MQTT");
    }

    public static NotificationAnalyticsData fromPoll() {
        return new NotificationAnalyticsData("POLL");
    }

    public static NotificationAnalyticsData fromLocal() {
        return new NotificationAnalyticsData("LOCAL");
    }

    public String getSource() { return source; }
    public void setSource(String source) { this.source = source; }
    public String getPushId() { return pushId; }
    public void setPushId(String pushId) { this.pushId = pushId; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getAnalyticsType() { return analyticsType; }
    public void setAnalyticsType(String analyticsType) { this.analyticsType = analyticsType; }
    public String getPublishingMethod() { return publishingMethod; }
    public void setPublishingMethod(String publishingMethod) { this.publishingMethod = publishingMethod; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getHashId() { return hashId; }
    public void setHashId(String hashId) { this.hashId = hashId; }
    public String getCardId() { return cardId; }
    public void setCardId(String cardId) { this.cardId = cardId; }
    public String getQuestionId() { return questionId; }
    public void setQuestionId(String questionId) { this.questionId = questionId; }
    public String getTopicId() { return topicId; }
    public void setTopicId(String topicId) { this.topicId = topicId; }
    public String getEntityId() { return entityId; }
    public void setEntityId(String entityId) { this.entityId = entityId; }
    public String getEntitySubId() { return entitySubId; }
    public void setEntitySubId(String entitySubId) { this.entitySubId = entitySubId; }
    public String getGroupId() { return groupId; }
    public void setGroupId(String groupId) { this.groupId = groupId; }
    public String getReason() { return reason; }
    public void setReason(String reason) { this.reason = reason; }
    public String getStreakSubTitle() { return streakSubTitle; }
    public void setStreakSubTitle(String streakSubTitle) { this.streakSubTitle = streakSubTitle; }
    public List<String> getNewsTitles() { return newsTitles; }
    public void setNewsTitles(List<String> newsTitles) { this.newsTitles = newsTitles; }
    public boolean isShown() { return shown; }
    public void setShown(boolean shown) { this.shown = shown; }
    public boolean isAppOpen() { return appOpen; }
    public void setAppOpen(boolean appOpen) { this.appOpen = appOpen; }
    /**
     * share has no setter, so only the intent constructor can make it true.
     */
    public boolean isShare() { return share; }
}
