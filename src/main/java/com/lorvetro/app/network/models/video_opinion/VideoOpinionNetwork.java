/*
 * Network form of a video opinion as decoded by Gson. The static convert turns a list of these
 * into VideoOpinion database objects and drops entries whose converted id is empty; the instance
 * convert builds each one. Equality and hashing depend only on the video id, so these objects can
 * be deduplicated in sets and maps.
 */
package com.lorvetro.app.network.models.video_opinion;

import com.google.gson.annotations.SerializedName;
import com.lorvetro.app.database.dao.VideoOpinion;
import com.lorvetro.app.utils.Utilities;

import java.util.ArrayList;
import java.util.List;

public class VideoOpinionNetwork {

  @SerializedName("url")
  public String url;

  @SerializedName("thumbnail_image")
  public String thumbnailImage;

  @SerializedName("opinion_id")
  public String opinionId;

  @SerializedName("video_id")
  public String videoId;

  @SerializedName("hash_id")
  public String hashId;

  @SerializedName("title")
  public String title;

  @SerializedName("uploaded_time")
  public Long uploadedTime;

  @SerializedName("is_user_video")
  public Boolean isUserVideo;

  @SerializedName("is_following")
  public Boolean isFollowing;

  @SerializedName("total_views")
  public Long totalViews;

  @SerializedName("rank")
  public Integer rank;

  @SerializedName("share_url")
  public String shareUrl;

  @SerializedName("author_id")
  public String authorId;

  @SerializedName("author_name")
  public String authorName;

  @SerializedName("author_description")
  public String authorDescription;

  @SerializedName("author_image")
  public String authorImage;

  /**
   * Used by Gson; every field starts null, and Gson then fills those whose keys appear in the
   * JSON.
   */
  public VideoOpinionNetwork() {
  }

  public VideoOpinionNetwork(String url,
      String thumbnailImage, String opinionId, String videoId, String hashId, String title,
      Long uploadedTime,
      Boolean isUserVideo, Boolean isFollowing, Long totalViews, Integer rank, String shareUrl,
      String authorId, String authorName, String authorDescription, String authorImage) {
    this.url = url;
    this.thumbnailImage = thumbnailImage;
    this.opinionId = opinionId;
    this.videoId = videoId;
    this.hashId = hashId;
    this.title = title;
    this.uploadedTime = uploadedTime;
    this.isUserVideo = isUserVideo;
    this.isFollowing = isFollowing;
    this.totalViews = totalViews;
    this.rank = rank;
    this.shareUrl = shareUrl;
    this.authorId = authorId;
    this.authorName = authorName;
    this.authorDescription = authorDescription;
    this.authorImage = authorImage;
  }

  /**
   * Always returns a new list, never null. When Utilities.isCollectionEmpty reports the input as
   * empty, the result is empty. Otherwise input order is kept, and items whose
   * VideoOpinion.isIdEmpty check succeeds are skipped.
   */
  public static List<VideoOpinion> convert(List<VideoOpinionNetwork> videoOpinionNetworkList) {
    List<VideoOpinion> videoOpinionList = new ArrayList<>();
    if (!Utilities.isCollectionEmpty(videoOpinionNetworkList)) {
      for (VideoOpinionNetwork videoOpinionNetwork : videoOpinionNetworkList) {
        VideoOpinion videoOpinion = videoOpinionNetwork.convert();
        // The id tested here is the one the instance convert sets from getVideoId, so a record
        // with no video id is left out of the result.
        if (!VideoOpinion.isIdEmpty(videoOpinion)) {
          videoOpinionList.add(videoOpinion);
        }
      }
    }
    return videoOpinionList;
  }

  /**
   * Builds a fresh VideoOpinion field by field from this record's getters. Fields without a setter
   * call below, such as the author name, image, rank and follow flags, are not carried over.
   */
  public VideoOpinion convert() {
    VideoOpinion videoOpinion = new VideoOpinion();
    videoOpinion.setTitle(getUrl());
    videoOpinion.setId(getVideoId());
    videoOpinion.setVideoUrl(getOpinionId());
    videoOpinion.setShareUrl(getShareUrl());
    videoOpinion.setThumbnailImage(getThumbnailImage());
    videoOpinion.setDescription(getTitle());
    videoOpinion.setPublishTime(getUploadedTime());
    videoOpinion.setSyncTime(getTotalViews());
    videoOpinion.setAuthorId(getAuthorId());
    return videoOpinion;
  }

  /**
   * Compares video ids only. A null id is treated as the empty string, so two records with null
   * ids are equal to each other, and also equal to a record whose id is "".
   */
  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }

    // The getClass check means a subclass instance never equals a base instance, even when the
    // video ids match.
    if (other == null || getClass() != other.getClass()) {
      return false;
    }

    VideoOpinionNetwork otherOpinion = (VideoOpinionNetwork) other;
    return Utilities.firstNonNull(this.getVideoId(), "")
        .equals(Utilities.firstNonNull(otherOpinion.getVideoId(), ""));
  }

  public String getAuthorDescription() {
    return authorDescription;
  }

  public String getAuthorId() {
    return authorId;
  }

  public String getAuthorImage() {
    return authorImage;
  }

  public String getAuthorName() {
    return authorName;
  }

  public String getHashId() {
    return hashId;
  }

  public Boolean getIsFollowing() {
    return isFollowing;
  }

  public Boolean getIsUserVideo() {
    return isUserVideo;
  }

  public String getOpinionId() {
    return opinionId;
  }

  public Integer getRank() {
    return rank;
  }

  public String getShareUrl() {
    return shareUrl;
  }

  public String getThumbnailImage() {
    return thumbnailImage;
  }

  public String getTitle() {
    return title;
  }

  public Long getTotalViews() {
    return totalViews;
  }

  public Long getUploadedTime() {
    return uploadedTime;
  }

  public String getUrl() {
    return url;
  }

  public String getVideoId() {
    return videoId;
  }

  /**
   * Matches equals: it hashes the video id, with null mapped to "", so records that are equal
   * always share a hash bucket.
   */
  @Override
  public int hashCode() {
    return Utilities.firstNonNull(this.getVideoId(), "").hashCode();
  }

}
