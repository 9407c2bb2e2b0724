/*
 * Mirrors one JSON object describing a native item: ids, a title, links, logo and banner images, a
 * published timestamp, vendor, state, tenant, author and a content array.
 */
package com.lorvetro.app.network.models.native_object;

import com.google.gson.annotations.SerializedName;

public class NativeModel {

  @SerializedName("id")
  public String id;

  /**
   * Gson fills this array from the content JSON array, and it stays null when the key is absent.
   */
  @SerializedName("content")
  public NativeContent nativeContents[];

  @SerializedName("title")
  public String title;

  @SerializedName("web_link")
  public String webLink;

  @SerializedName("repo_link")
  public String repoLink;

  @SerializedName("logo_image_url")
  public String logoImageUrl;

  @SerializedName("logo_image_background")
  public String logoImageBackground;

  @SerializedName("banner_image_url")
  public String bannerImageUrl;

  @SerializedName("published_at")
  public Long publishedAt;

  @SerializedName("vendor")
  public String vendor;

  @SerializedName("state")
  public String state;

  @SerializedName("tenant")
  public String tenant;

  @SerializedName("author")
  public String author;

  @SerializedName("hash_id")
  public String hashId;

}
