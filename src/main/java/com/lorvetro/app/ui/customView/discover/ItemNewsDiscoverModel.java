/*
 * Holds the three values a discover news row uses: title, image URL and a hash id. Static
 * factories build it from two data sources.
 */
package com.lorvetro.app.ui.customView.discover;

import com.lorvetro.app.models.NewsCardData;
import com.lorvetro.app.network.models.parse.DiscoverNotificationModel;

public class ItemNewsDiscoverModel {
  String title;
  String imageUrl;
  String hashId;

  public ItemNewsDiscoverModel(String title, String imageUrl, String hashId) {
    this.title = title;
    this.imageUrl = imageUrl;
    this.hashId = hashId;
  }

  public String getHashId() {
    return hashId;
  }

  public String getImageUrl() {
    return imageUrl;
  }

  public String getTitle() {
    return title;
  }

  public static ItemNewsDiscoverModel fromNewsCard(NewsCardData data) {
    return new ItemNewsDiscoverModel(data.news.getImageUrl(), data.news.getAuthor(), data.news.getHashId());
  }

  /**
   * Copies title, image URL and hash id one to one from the notification model.
   */
  public static ItemNewsDiscoverModel fromNotification(DiscoverNotificationModel model) {
    return new ItemNewsDiscoverModel(model.getTitle(), model.getImageUrl(), model.getHashId());
  }
}
