/*
 * Helpers for news items and cards. They convert a News to and from JSON through the app's shared
 * Gson, split and classify a news item, and collect the ids of news cards around a position that
 * were updated before a given time. The flag checks treat a missing Boolean as false.
 */
package com.lorvetro.app.utils;

import android.text.TextUtils;

import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.database.dao.News;
import com.lorvetro.app.models.NewsCardData;
import com.lorvetro.app.models.TrendingLabel;
import com.lorvetro.app.models.cards.Card;
import com.lorvetro.app.models.cards.NewsCard;
import com.lorvetro.core.utility.LogUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;

public class NewsUtils {
    private static final TreeMap suffixByThreshold = new TreeMap();

    static {
        suffixByThreshold.put(1000L, "K");
        suffixByThreshold.put(1000000L, "M");
        suffixByThreshold.put(1000000000L, "B");
        suffixByThreshold.put(1000000000000L, "T");
        suffixByThreshold.put(1000000000000000L, "P");
        suffixByThreshold.put(1000000000000000000L, "E");
    }

    /**
     * Any exception or IncompatibleClassChangeError is logged and gives null.
     */
    public static String newsToJson(News news) {
        try {
            return InShortsApp.getInstance().getGson().toJson(news);
        } catch (Exception | IncompatibleClassChangeError e) {
            LogUtils.logErrorWithThrowable("NewsUtils", "exception in toJson", e);
            return null;
        }
    }

    /**
     * On failure this returns the News.EMPTY instance rather than null, so callers get a non-null
     * result either way.
     */
    public static News newsFromJson(String json) {
        try {
            return InShortsApp.getInstance().getGson().fromJson(json, News.class);
        } catch (Exception | IncompatibleClassChangeError e) {
            LogUtils.logErrorWithThrowable("NewsUtils", "exception in getNewsFromJson", e);
        }

        return News.EMPTY;
    }

    /**
     * Splits the short title on the literal two-character separator "||", so "A||B" gives a
     * fixed-size list [A, B]. It returns null for an empty short title or for any exception,
     * including a null news.
     */
    public static List splitNewsList(News news) {
        try {
            if (!TextUtils.isEmpty(news.getTitleShort())) {
                return Arrays.asList(news.getTitleShort().split("\\|\\|"));
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Extra takes precedence over cover, so an item with both is "Native". An item with neither is
     * "Normal".
     */
    public static String getNewsType(News news) {
        String newsType = "Normal";
        if (!TextUtils.isEmpty(news.getExtra())) {
            newsType = "Native";
        } else if (!TextUtils.isEmpty(news.getCover())) {
            newsType = "Video";
        }

        return newsType;
    }

    /**
     * Adds the id only for NEWS cards whose update time, with null read as 0, is strictly before
     * time. Other card types and null cards are skipped.
     */
    private static void addIdIfBefore(Card card, List result, long time) {
        if (null != card && Card.Type.NEWS == card.getCardType()) {
            News news = ((NewsCard) card).getModel().news;
            Long newsTime = Utilities.<Long>firstNonNull(news.getUpdateTime(), 0L);
            if (newsTime < time) {
                result.add(news.getNewsId());
            }
        }
    }

    /**
     * Walks outward from index: index itself first, then index-dist and index+dist for each dist
     * up to visibilityChange. For example, with 5 cards, index 2 and visibilityChange 3, it visits
     * 2, 1, 3, 0 and 4. At dist 3 both -1 and 5 are out of range, so it stops. Ids come out in
     * visiting order, filtered by addIdIfBefore.
     */
    public static List collectNearbyNews(List cards, int index, int visibilityChange, long time) {
        List result = new ArrayList();

        for (int dist = 0; dist <= visibilityChange; dist++) {
            int nearEndCount;
            int rightIndex = index - dist;
            int leftIndex = index + dist;

            if (rightIndex >= 0 && rightIndex < cards.size()) {
                addIdIfBefore((Card) cards.get(rightIndex), result, time);
                nearEndCount = 0;
            } else {
                nearEndCount = 1;
            }

            // At dist 0 both indices are equal, so the card is taken once and this branch counts
            // as an end. An out-of-range index therefore stops the loop at once.
            if (leftIndex != rightIndex && leftIndex >= 0 && leftIndex < cards.size()) {
                addIdIfBefore((Card) cards.get(leftIndex), result, time);
            } else {
                nearEndCount++;
            }

            // stop once neither side has a card left
            if (nearEndCount > 1) {
                break;
            }
        }

        return result;
    }

    public static String withSlashPrefix(String text) {
        return " / " + text;
    }

    public static TrendingLabel buildTrendingLabel(NewsCardData cardData) {
        TrendingLabel label = new TrendingLabel(cardData.getTrendingLabel(), cardData.getTrendingLabelLink());
        return label.isValid() ? label : null;
    }

    /**
     * A null ext31 counts as not flagged.
     */
    public static boolean isNewsFlagged(NewsCardData cardData) {
        return Utilities.<Boolean>firstNonNull(cardData.news.getExt31(), Boolean.FALSE);
    }

    public static boolean hasRawUrlAndThumbnail(NewsCardData cardData) {
        return areBothNonEmpty(cardData.getRawUrl(), cardData.getThumbnailImage());
    }

    public static boolean areBothNonEmpty(String first, String second) {
        return !TextUtils.isEmpty(first) && !TextUtils.isEmpty(second);
    }

    /**
     * Eligible only when the list is non-empty and the item's top flag is not true; a null top
     * counts as false.
     */
    public static boolean isEligibleForList(News newsItem, List dataList) {
        return !Utilities.isCollectionEmpty(dataList) && !isNewsMarked(newsItem);
    }

    public static boolean isNewsMarked(News newsItem) {
        return Utilities.<Boolean>firstNonNull(newsItem.getTop(), Boolean.FALSE);
    }

}
