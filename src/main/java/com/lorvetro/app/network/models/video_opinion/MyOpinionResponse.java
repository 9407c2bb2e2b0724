/*
 * Holds one page of video opinion records decoded by Gson, together with the page number and the
 * page and video totals; each field is filled from the JSON key named in its SerializedName, and
 * the getters only return the stored values.
 */
package com.lorvetro.app.network.models.video_opinion;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyOpinionResponse {

  @SerializedName("total_videos")
  public Integer totalVideos;

  @SerializedName("total_pages")
  public Integer totalPages;

  @SerializedName("page")
  public Integer page;

  @SerializedName("video_opinions")
  public List<VideoOpinionNetwork> videoOpinions;

  /**
   * Leaves every field null. Gson fills the fields by reflection, so any key missing from the JSON
   * stays null and callers must allow for null totals or a null list.
   */
  public MyOpinionResponse() {

  }

  public MyOpinionResponse(
      List<VideoOpinionNetwork> videoOpinions,
      Integer totalVideos, Integer totalPages, Integer page) {
    this.videoOpinions = videoOpinions;
    this.totalVideos = totalVideos;
    this.totalPages = totalPages;
    this.page = page;
  }

  public Integer getPage() {
    return page;
  }

  public Integer getTotalPages() {
    return totalPages;
  }

  public Integer getTotalVideos() {
    return totalVideos;
  }

  public List<VideoOpinionNetwork> getVideoOpinions() {
    return videoOpinions;
  }
}
