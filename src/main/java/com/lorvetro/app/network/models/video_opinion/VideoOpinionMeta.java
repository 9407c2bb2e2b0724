/*
 * Plain Gson model pairing an uploader id with a follow flag and an integer event time. Both
 * constructors only store values; the no-argument one leaves all three fields null for Gson to
 * fill.
 */
package com.lorvetro.app.network.models.video_opinion;

import com.google.gson.annotations.SerializedName;

public class VideoOpinionMeta {
  @SerializedName("uploader_id")
  public String uploaderId;

  @SerializedName("is_followed")
  public Boolean isFollowed;

  @SerializedName("event_time")
  public Integer eventTime;

  public VideoOpinionMeta() {

  }

  public VideoOpinionMeta(String uploaderId, Boolean isFollowed, Integer eventTime) {
    this.uploaderId = uploaderId;
    this.isFollowed = isFollowed;
    this.eventTime = eventTime;
  }
}
