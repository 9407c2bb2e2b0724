/*
 * Gson model of one page of suggested-news notifications. It holds the page number, total pages,
 * total cards and that page's DiscoverNotificationModel list.
 */
package com.lorvetro.app.network.models.parse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DiscoverNotificationResponse {
    @SerializedName("total_page")
    public int totalPages;

    @SerializedName("total_cards")
    public int totalCards;

    /**
     * The JSON key page_num is read into currentPage.
     */
    @SerializedName("page_num")
    public int currentPage;

    @SerializedName("suggested_news")
    List<DiscoverNotificationModel> news;

    /**
     * The parameter order is currentPage, totalPages, totalCards, which differs from the field
     * order above, so check the order at call sites.
     */
    public DiscoverNotificationResponse(int currentPage, int totalPages, int totalCards, List<DiscoverNotificationModel> news ) {
        this.currentPage = currentPage;
        this.totalPages = totalPages;
        this.totalCards = totalCards;
        this.news = news;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public List<DiscoverNotificationModel> getNews() {
        return news;
    }

    public int getTotalCards() {
        return totalCards;
    }

    public int getTotalPages() {
        return totalPages;
    }
}
