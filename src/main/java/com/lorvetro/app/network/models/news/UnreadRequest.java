/*
 * A request body that Gson writes under the SerializedName keys. The constructor stores the lists
 * it is given without copying them, so changes made before serialization show up in the body. With
 * Gson's default settings, null fields are left out of the JSON. The eight-argument constructor
 * therefore produces a body without read_news.
 */
package com.lorvetro.app.network.models.news;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of the unread feed request: the reads to upload, in the read-list keys of ReadNewsRequest,
 * and the page wanted. A null offset asks for the first page.
 */
public class UnreadRequest {

  @SerializedName("read_hash_ids")
  private List<String> readHashIds;

  @SerializedName("read_card_ids")
  private List<String> readCardIds;

  @SerializedName("read_video_opinion_ids")
  private List<String> readVideoIds;

  @SerializedName("read_deck_ids")
  private List<String> readDeckIds;

  @SerializedName("read_other_ids")
  private List<String> readOtherIds;

  @SerializedName("latest_read_ids")
  private List<String> latestReadIds;

  @SerializedName("news_offset")
  private String newsOffset;

  /**
   * Boxed, so a null page size is left out like the other null fields.
   */
  @SerializedName("page_size")
  private Integer pageSize;

  @SerializedName("read_news")
  private List<ReadNewsObject> readNews;

  public UnreadRequest(List<String> readHashIds, List<String> readCardIds,
                       List<String> readVideoIds, List<String> readDeckIds,
                       List<String> readOtherIds, List<String> latestReadIds,
                       String newsOffset, Integer pageSize) {
    // Delegates with readNews set to null.
    this(readHashIds, readCardIds, readVideoIds, readDeckIds, readOtherIds, latestReadIds,
         newsOffset, pageSize, null);
  }

  public UnreadRequest(List<String> readHashIds, List<String> readCardIds,
                       List<String> readVideoIds, List<String> readDeckIds,
                       List<String> readOtherIds, List<String> latestReadIds,
                       String newsOffset, Integer pageSize, List<ReadNewsObject> readNews) {
    this.readHashIds = readHashIds;
    this.readCardIds = readCardIds;
    this.readVideoIds = readVideoIds;
    this.readDeckIds = readDeckIds;
    this.readOtherIds = readOtherIds;
    this.latestReadIds = latestReadIds;
    this.newsOffset = newsOffset;
    this.pageSize = pageSize;
    this.readNews = readNews;
  }
}
