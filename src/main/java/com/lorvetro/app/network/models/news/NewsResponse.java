/*
 * Gson model for one news API response, grouping news, custom cards, other cards, video opinions,
 * decks and a map of similar news lists keyed by string.
 */
package com.lorvetro.app.network.models.news;

import com.google.gson.annotations.SerializedName;
import com.lorvetro.app.network.models.config.OtherCardData;
import com.lorvetro.app.network.models.deck.DeckFromApi;
import com.lorvetro.app.network.models.video_opinion.VideoOpinionNetwork;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NewsResponse {
    /**
     * The list fields start as empty ArrayLists so a key missing from the JSON leaves an empty
     * list rather than null; similarNewsMap has no initializer and stays null when absent.
     */
    @SerializedName("news_objs")
    private List<NewsFromApi> news = new ArrayList<>();

    @SerializedName("card_objs")
    private List<CustomCardFromApi> cards = new ArrayList<>();

    @SerializedName("other_card_objs")
    private List<OtherCardData> otherCards = new ArrayList<>();

    @SerializedName("video_objs")
    private List<VideoOpinionNetwork> videoOpinions = new ArrayList<>();

    @SerializedName("deck_objs")
    private List<DeckFromApi> decks = new ArrayList<>();

    @SerializedName("similar_news_objs")
    private Map<String, List<NewsFromApi>> similarNewsMap;

    /**
     * One shared instance; its getters return the stored lists themselves, so anything added
     * through them is seen by every holder of EMPTY.
     */
    public static NewsResponse EMPTY = new NewsResponse();

    public List<CustomCardFromApi> getCards() {
        return cards;
    }

    public List<DeckFromApi> getDecks() {
        return decks;
    }

    public List<NewsFromApi> getNews() {
        return news;
    }

    public List<OtherCardData> getOtherCards() {
        return otherCards;
    }

    public Map<String, List<NewsFromApi>> getSimilarNewsMap() {
        return similarNewsMap;
    }

    public List<VideoOpinionNetwork> getVideoOpinions() {
        return videoOpinions;
    }
}
