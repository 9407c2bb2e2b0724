/*
 * One page of suggested insights cards with its page number, total card count and total page
 * count; all fields are boxed and stay null when the JSON lacks them, so callers must check before
 * unboxing.
 */
package com.lorvetro.app.network.models.insights;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InsightsResponse {
    @SerializedName("page_num")
    Integer pageNum;
    @SerializedName("suggested_news")
    List<InsightsCard> suggestedNews;
    @SerializedName("total_cards")
    Integer totalCards;
    @SerializedName("total_page")
    Integer totalPage;

    public InsightsResponse() {
    }

    public Integer getPageNum() {
        return pageNum;
    }

    public List<InsightsCard> getSuggestedNews() {
        return suggestedNews;
    }

    public Integer getTotalCards() {
        return totalCards;
    }

    public Integer getTotalPage() {
        return totalPage;
    }
}
