/*
 * Wraps a list of feed ids under the JSON key feed_ids. The no-argument constructor leaves the
 * list null.
 */
package com.lorvetro.app.network.models.news;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InvalidateRequest {

  @SerializedName("feed_ids")
  List<String> feedIds;

  public InvalidateRequest(List<String> feedIds) {
    this.feedIds = feedIds;
  }

  public InvalidateRequest() {
  }

}
