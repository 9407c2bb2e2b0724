/*
 * Reads a publisher's name, profile image URL, user id and user type from JSON. The fields
 * publisherName and publisherImageUrl are filled from the keys name and profile_image_url.
 */
package com.lorvetro.app.network.models.news;

import com.google.gson.annotations.SerializedName;

public class PublisherInfoNewsResponse {

  @SerializedName("name")
  private String publisherName;

  @SerializedName("profile_image_url")
  private String publisherImageUrl;

  @SerializedName("user_id")
  private String userId;

  @SerializedName("user_type")
  private String userType;

  public String getPublisherImageUrl() {
    return publisherImageUrl;
  }

  public String getPublisherName() {
    return publisherName;
  }

  public String getUserId() {
    return userId;
  }

  public String getUserType() {
    return userType;
  }
}
