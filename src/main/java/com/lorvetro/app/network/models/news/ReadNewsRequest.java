/*
 * Request body listing read ids by kind, the latest read ids and optional per-item read records.
 * It uses the same JSON keys as the matching fields of InboxRequest but has no tags, paging or
 * feed id. Field names differ from the keys; for example, newsIds is sent as read_hash_ids.
 */
package com.lorvetro.app.network.models.news;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("common-java:DuplicatedBlocks")
public class ReadNewsRequest {

  @SerializedName("read_hash_ids")
  private List<String> newsIds;

  @SerializedName("read_card_ids")
  private List<String> cardIds;

  @SerializedName("read_video_opinion_ids")
  private List<String> videoOpinionIds;

  @SerializedName("read_deck_ids")
  private List<String> deckIds;

  @SerializedName("read_other_ids")
  private List<String> otherIds;

  @SerializedName("latest_read_ids")
  private List<String> latestReadIds;

  @SerializedName("read_news")
  private List<ReadNewsObject> readNews;

  public ReadNewsRequest() {
  }

  /**
   * The six-list form, which leaves readNews null.
   */
  public ReadNewsRequest(List<String> newsIds, List<String> cardIds, List<String> videoOpinionIds,
                         List<String> deckIds,
                         List<String> otherIds, List<String> latestReadIds) {
    this(newsIds, cardIds, videoOpinionIds, deckIds, otherIds, latestReadIds, null);
  }

  /**
   * Stores the given lists as they are, without copying. Later changes to a caller's list
   * therefore show up when this request is serialized.
   */
  public ReadNewsRequest(List<String> newsIds, List<String> cardIds, List<String> videoOpinionIds,
                         List<String> deckIds,
                         List<String> otherIds, List<String> latestReadIds,
                         List<ReadNewsObject> readNews) {

    this.newsIds = newsIds;
    this.cardIds = cardIds;
    this.videoOpinionIds = videoOpinionIds;
    this.deckIds = deckIds;
    this.otherIds = otherIds;
    this.latestReadIds = latestReadIds;
    this.readNews = readNews;
  }

  public List<String> getCardIds() {
    return cardIds;
  }

  public List<String> getDeckIds() {
    return deckIds;
  }

  public List<String> getLatestReadIds() {
    return latestReadIds;
  }

  public List<String> getNewsIds() {
    return newsIds;
  }

  public List<String> getOtherIds() {
    return otherIds;
  }

  public List<ReadNewsObject> getReadNews() {
    return readNews;
  }

  public List<String> getVideoOpinionIds() {
    return videoOpinionIds;
  }

}
