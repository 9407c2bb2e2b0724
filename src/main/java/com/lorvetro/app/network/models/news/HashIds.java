/*
 * Groups ids by kind: news hash ids, card hash ids, video opinion ids, deck ids and other card
 * hash ids, each under its own JSON key. Callers either pass all five lists to the constructor or
 * use the factory for a single other-card id.
 */
package com.lorvetro.app.network.models.news;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HashIds {
  @SerializedName("news_hash_ids") private List<String> newsHashIds;
  @SerializedName("card_hash_ids") private List<String> cardHashIds;
  @SerializedName("video_opinion_ids") private List<String> videoOpinionIds;
  @SerializedName("deck_ids") private List<String> deckIds;
  /**
   * Only this list has an initializer. The no-argument constructor therefore leaves it empty while
   * the other four lists stay null.
   */
  @SerializedName("other_card_hash_ids") private List<String> otherCardHashIds = new ArrayList<>();

  public HashIds(List<String> newsHashIds, List<String> cardHashIds,
                 List<String> videoOpinionIds, List<String> deckIds, List<String> otherCardHashIds) {
    this.newsHashIds = newsHashIds;
    this.cardHashIds = cardHashIds;
    this.videoOpinionIds = videoOpinionIds;
    this.deckIds = deckIds;
    this.otherCardHashIds = otherCardHashIds;
  }

  public HashIds() {
  }

  /**
   * Builds ids for exactly one other-card id. The singleton list is copied into a mutable
   * ArrayList, and the four other kinds are sent as empty lists rather than null.
   */
  public static HashIds forOtherCardRemoteFetch(String remoteId) {
    List<String> otherCardHashIds = Collections
            .singletonList(remoteId);
    return new HashIds(new ArrayList<>(), new ArrayList<>(),
            new ArrayList<>(), new ArrayList<>(), new ArrayList<>(otherCardHashIds));
  }

  public List<String> getCardHashIds() {
    return cardHashIds;
  }

  public List<String> getDeckIds() {
    return deckIds;
  }

  public List<String> getNewsHashIds() {
    return newsHashIds;
  }

  public List<String> getOtherCardHashIds() {
    return otherCardHashIds;
  }

  public List<String> getVideoOpinionIds() {
    return videoOpinionIds;
  }

}
