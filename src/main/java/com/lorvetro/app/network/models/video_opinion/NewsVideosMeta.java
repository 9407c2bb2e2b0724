/*
 * Builds and reads small records that link a video id to a hash id and a rank. A single
 * VideoOpinionNetwork is turned into one such record. A list of records can be restamped with a
 * shared hash id, and a list can be reduced to its video ids.
 */
package com.lorvetro.app.network.models.video_opinion;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class NewsVideosMeta {

  /**
   * This field has no SerializedName, so Gson uses the field name "hashId" itself as the JSON key.
   */
  public String hashId;

  @SerializedName("rank")
  public Integer rank;

  @SerializedName("video_id")
  public String videoId;

  /**
   * Returns null when the source has no hash id, so callers must check the result. Otherwise the
   * hash id and video id are copied over and rank is set to -1, because the source rank is not
   * carried across.
   */
  public static NewsVideosMeta convert(VideoOpinionNetwork videoOpinionNetwork) {
    if (videoOpinionNetwork.getHashId() == null) {
      return null;
    }
    NewsVideosMeta newsVideosMeta = new NewsVideosMeta();
    newsVideosMeta.hashId = videoOpinionNetwork.getHashId();
    newsVideosMeta.videoId = videoOpinionNetwork.getVideoId();
    newsVideosMeta.rank = -1;
    return newsVideosMeta;
  }

  /**
   * The records in the input are changed in place: each one gets the given hash id, and the
   * returned list is a new list that holds those same objects. A null element would throw when its
   * instance convert is called.
   */
  public static List<NewsVideosMeta> convert(String hashId,
      List<NewsVideosMeta> newsVideosMetaList) {
    List<NewsVideosMeta> newsVideosMetas = new ArrayList<>();
    for (NewsVideosMeta newsVideosMeta : newsVideosMetaList) {
      newsVideosMetas.add(newsVideosMeta.convert(hashId));
    }
    return newsVideosMetas;
  }

  /**
   * Keeps input order and one entry per record, so duplicate or null video ids pass through as
   * they are.
   */
  public static List<String> getAllVideoIds(List<NewsVideosMeta> newsVideosMetaList) {
    List<String> videoIds = new ArrayList<>();
    for (NewsVideosMeta newsVideosMeta : newsVideosMetaList) {
      videoIds.add(newsVideosMeta.getVideoId());
    }
    return videoIds;
  }

  /**
   * Overwrites this record's hash id and returns this same object rather than a copy, which lets
   * the static list convert chain the call.
   */
  public NewsVideosMeta convert(String hashId) {
    this.hashId = hashId;
    return this;
  }

  public String getHashId() {
    return hashId;
  }

  public Integer getRank() {
    return rank;
  }

  public String getVideoId() {
    return videoId;
  }

}
