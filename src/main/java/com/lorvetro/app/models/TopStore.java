/*
 * Keeps at most one pending card for the feed, plus the topic it belongs to. Each add method calls
 * clear before setting its own field, so the latest add wins and only that card field can be
 * non-null. The notification extra data sits beside the card slot rather than in it: clear leaves
 * it alone, and adding it does not clear the card. Its add method does overwrite topicId, though.
 * The getters return the raw fields, so callers test each one for null or use isEmpty.
 */
package com.lorvetro.app.models;

import com.lorvetro.app.database.dao.CustomCard;
import com.lorvetro.app.database.dao.News;
import com.lorvetro.app.database.dao.OtherCard;
import com.lorvetro.app.database.dao.VideoOpinion;
import com.lorvetro.app.models.cards.CustomCardLoadCard;
import com.lorvetro.app.models.cards.NewsLoadCard;
import com.lorvetro.app.models.cards.OtherCardLoadCard;
import com.lorvetro.app.network.models.news.NewsTemp;

/**
 * Holds the one card that a notification, deep link or click asked to show first in the feed,
 * with the topic it belongs to. Adding a card replaces whatever was held; clear empties it.
 */
public class TopStore {

    /**
     * After any add call, at most one of the nine card fields below is non-null, because every add
     * runs clear first. All of them are null after clear.
     */
    private NewsCardData news;
    private VideoNewsCardData videoNews;
    private NewsLoadCard newsTemp;
    private CustomCard customCard;
    private CustomCardLoadCard customCardLoadCard;
    private OtherCard otherCard;
    private OtherCardLoadCard otherCardLoadCard;
    private DeckCardData deck;
    private VideoOpinion videoOpinion;
    /**
     * Only addNotificationExtraData and clearNotificationExtraData change this field; clear leaves
     * it as it is.
     */
    private NotificationExtraData notificationExtraData;
    /**
     * Topic of the held card, or of the extra data if addNotificationExtraData ran last. clear
     * resets it to null.
     */
    private String topicId;

    public TopStore() {
    }

    public void clear() {
        news = null;
        videoNews = null;
        newsTemp = null;
        customCard = null;
        customCardLoadCard = null;
        otherCard = null;
        otherCardLoadCard = null;
        deck = null;
        videoOpinion = null;
        topicId = null;
    }

    /**
     * True when no card is held; the notification extra data does not count.
     */
    public boolean isEmpty() {
        // topicId does not count either, so a store holding only a topic and extra data still
        // reads as empty.
        return news == null && videoNews == null && newsTemp == null && customCard == null
                && customCardLoadCard == null && otherCard == null && otherCardLoadCard == null
                && deck == null && videoOpinion == null;
    }

    public void addNews(News news) {
        // Wraps the raw News in a new NewsCardData and stores it with no topic.
        addNews(new NewsCardData(news), null);
    }

    public void addNews(NewsCardData news, String topicId) {
        // clear has to run before the assignments; run after them, it would null the card and
        // topic just set. Every add method below follows this order.
        clear();
        this.news = news;
        this.topicId = topicId;
    }

    public void addVideoNews(VideoNewsCardData videoNews, String topicId) {
        clear();
        this.videoNews = videoNews;
        this.topicId = topicId;
    }

    public void addNewsTemp(NewsTemp newsTemp) {
        // Delegates with a null topic.
        addNewsTemp(newsTemp, null);
    }

    public void addNewsTemp(NewsTemp newsTemp, String topicId) {
        clear();
        // The NewsTemp is wrapped in a NewsLoadCard here, so getNewsTemp returns that placeholder
        // card rather than the NewsTemp itself.
        this.newsTemp = new NewsLoadCard(newsTemp);
        this.topicId = topicId;
    }

    public void addCustomCard(CustomCard customCard) {
        addCustomCard(customCard, null);
    }

    public void addCustomCard(CustomCard customCard, String topicId) {
        clear();
        this.customCard = customCard;
        this.topicId = topicId;
    }

    public void addCustomCardLoading(String cardId, String topicId) {
        clear();
        // Only the card id is kept, wrapped in a CustomCardLoadCard; no CustomCard is held in this
        // case.
        this.customCardLoadCard = new CustomCardLoadCard(cardId);
        this.topicId = topicId;
    }

    public void addOtherCard(OtherCard otherCard, String topicId) {
        clear();
        this.otherCard = otherCard;
        this.topicId = topicId;
    }

    public void addOtherCardLoadCard(String cardId, String topicId) {
        clear();
        // As with custom cards, only the id is kept, wrapped in an OtherCardLoadCard.
        this.otherCardLoadCard = new OtherCardLoadCard(cardId);
        this.topicId = topicId;
    }

    public void addDeck(DeckCardData deck, String topicId) {
        clear();
        this.deck = deck;
        this.topicId = topicId;
    }

    public void addVideoOpinion(VideoOpinion videoOpinion, String topicId) {
        clear();
        this.videoOpinion = videoOpinion;
        this.topicId = topicId;
    }

    public void addNotificationExtraData(NotificationExtraData notificationExtraData, String topicId) {
        // This does not call clear, so any held card stays. topicId is replaced, so getTopicId now
        // returns this topic even for a card added earlier.
        this.notificationExtraData = notificationExtraData;
        this.topicId = topicId;
    }

    public void clearNotificationExtraData() {
        // topicId and any held card are left unchanged.
        notificationExtraData = null;
    }

    public NewsCardData getNews() {
        return news;
    }

    public VideoNewsCardData getVideoNews() {
        return videoNews;
    }

    public NewsLoadCard getNewsTemp() {
        return newsTemp;
    }

    public CustomCard getCustomCard() {
        return customCard;
    }

    public CustomCardLoadCard getCustomCardLoadCard() {
        return customCardLoadCard;
    }

    public OtherCard getOtherCard() {
        return otherCard;
    }

    public OtherCardLoadCard getOtherCardLoadCard() {
        return otherCardLoadCard;
    }

    public DeckCardData getDeck() {
        return deck;
    }

    public VideoOpinion getVideoOpinion() {
        return videoOpinion;
    }

    public NotificationExtraData getNotificationExtraData() {
        return notificationExtraData;
    }

    public String getTopicId() {
        return topicId;
    }
}
