/*
 * Request body that reports read ids split by kind. It also carries the latest read ids, tag sync
 * data, paging values, a feed id and per-item read records. Three constructors fill different
 * subsets of these fields. Any field a constructor does not assign stays null, and the no-argument
 * constructor leaves all of them null.
 */
package com.lorvetro.app.network.models.news;

import com.google.gson.annotations.SerializedName;
import com.lorvetro.app.network.models.relevancy.TagSync;

import java.util.List;

@SuppressWarnings("common-java:DuplicatedBlocks")
public class InboxRequest {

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

  /**
   * offset and pageSize are boxed Integers, so a request built without paging carries null here
   * rather than zero.
   */
  @SerializedName("offset")
  private Integer offset;

  @SerializedName("page_size")
  private Integer pageSize;

  @SerializedName("feed_id")
  private String feedId;

  @SerializedName("tags")
  private List<TagSync> tags;

  @SerializedName("read_news")
  private List<ReadNewsObject> readNews;

  public InboxRequest() {
  }

  /**
   * Delegates to the eight-argument constructor with readNews set to null. That constructor does
   * not assign offset, pageSize or feedId, so all three remain null.
   */
  public InboxRequest(List<String> readHashIds, List<String> readCardIds,
                      List<String> readVideoIds, List<String> readDeckIds,
                      List<String> readOtherIds, List<String> latestReadIds,
                      List<TagSync> tags) {
    this(readHashIds, readCardIds, readVideoIds, readDeckIds, readOtherIds,
         latestReadIds, tags, null);
  }

  /**
   * This is the only constructor that sets offset, pageSize and feedId. Its argument order puts
   * those three between latestReadIds and tags, so positional calls must match it.
   */
  public InboxRequest(List<String> readHashIds, List<String> readCardIds, List<String> readVideoIds,
                      List<String> readDeckIds, List<String> readOtherIds,
                      List<String> latestReadIds,
                      Integer offset, Integer pageSize, String feedId, List<TagSync> tags,
                      List<ReadNewsObject> readNews) {
    this.readHashIds = readHashIds;
    this.readCardIds = readCardIds;
    this.readVideoIds = readVideoIds;
    this.readDeckIds = readDeckIds;
    this.readOtherIds = readOtherIds;
    this.latestReadIds = latestReadIds;
    this.offset = offset;
    this.pageSize = pageSize;
    this.feedId = feedId;
    this.tags = tags;
    this.readNews = readNews;
  }

  /**
   * Makes the same assignments as the full constructor except the paging fields and feed id, which
   * stay null.
   */
  public InboxRequest(List<String> readHashIds, List<String> readCardIds,
                      List<String> readVideoIds, List<String> readDeckIds,
                      List<String> readOtherIds, List<String> latestReadIds,
                      List<TagSync> tags, List<ReadNewsObject> readNews) {
    this.readHashIds = readHashIds;
    this.readCardIds = readCardIds;
    this.readVideoIds = readVideoIds;
    this.readDeckIds = readDeckIds;
    this.readOtherIds = readOtherIds;
    this.latestReadIds = latestReadIds;
    this.tags = tags;
    this.readNews = readNews;
  }

}
