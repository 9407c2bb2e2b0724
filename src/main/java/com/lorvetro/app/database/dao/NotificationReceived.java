/*
 * Holds one received notification as nullable boxed fields that NotificationReceived$$Parcelable
 * copies to and from a Parcel. The short constructor fills in defaults for a newly arrived
 * notification, and several getters return the same fields under other names.
 */
package com.lorvetro.app.database.dao;

import android.text.TextUtils;

import org.parceler.Parcel;

/**
 * Used for Storing Received Notification.
 */
@Parcel
public class NotificationReceived {

  private Long id;
  private String content;
  private Long receivedTime;
  private Boolean clicked;
  private String title;
  private String body;
  private String imageUrl;
  private String linkUrl;
  private String packageName;
  private String channel;
  private Boolean visible;
  private Integer type;

  /**
   * Shared instance with every field null, so isContentEmpty(EMPTY) is true; setting fields on it
   * would change it for every user.
   */
  public static final NotificationReceived EMPTY = new NotificationReceived();

  public NotificationReceived() {
  }

  /**
   * Parameter order differs from field order (visible and type come before imageUrl) and must
   * match the call in readFromParcel.
   */
  public NotificationReceived(Long id, String content, Long receivedTime, Boolean clicked, String title,
      String body, Boolean visible, Integer type, String imageUrl, String linkUrl, String packageName,
      String channel) {
    this.id = id;
    this.content = content;
    this.receivedTime = receivedTime;
    this.clicked = clicked;
    this.title = title;
    this.body = body;
    this.visible = visible;
    this.type = type;
    this.imageUrl = imageUrl;
    this.linkUrl = linkUrl;
    this.packageName = packageName;
    this.channel = channel;
  }

  public NotificationReceived(String content, String title, String body, int type,
      String img, String linkUrl, String packageName, String channel) {
    // Defaults for a new notification: no id yet, received now, not clicked, visible; the int type
    // is boxed here, so it is never null.
    this(null, content, System.currentTimeMillis(), false, title, body, true, type, img,
        linkUrl, packageName, channel);
  }

  public static boolean isContentEmpty(NotificationReceived notificationReceived) {
    // The argument must be non-null; TextUtils.isEmpty is true for both null and empty content.
    return TextUtils.isEmpty(notificationReceived.content);
  }

  public Boolean getClicked() {
    return clicked;
  }

  public String getLinkUrl() {
    return linkUrl;
  }

  public String getPackageName() {
    return packageName;
  }

  public Long getId() {
    return id;
  }

  // Accessors under the DAO's property names (NotificationReceivedDao.Properties) for the columns
  // held in the fields above.
  public String getPushId() {
    return content;
  }

  public Long getTime() {
    return receivedTime;
  }

  public String getNotificationTag() {
    return title;
  }

  public String getNotificationId() {
    return body;
  }

  public String getGroupId() {
    // Shares the linkUrl field, so after setLinkUrl("a") getGroupId returns "a"; the same holds
    // for each alias and its field.
    return linkUrl;
  }

  public String getHashId() {
    return packageName;
  }

  public String getBody() {
    return body;
  }

  public String getTitle() {
    return title;
  }

  public String getContent() {
    return content;
  }

  public Integer getType() {
    return type;
  }

  public Long getReceivedTime() {
    return receivedTime;
  }

  public String getImageUrl() {
    return imageUrl;
  }

  public String getChannel() {
    return channel;
  }

  public Boolean getVisible() {
    return visible;
  }

  public void setClicked(Boolean clicked) {
    this.clicked = clicked;
  }

  public void setLinkUrl(String linkUrl) {
    this.linkUrl = linkUrl;
  }

  public void setPackageName(String packageName) {
    this.packageName = packageName;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public void setBody(String body) {
    this.body = body;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setContent(String content) {
    this.content = content;
  }

  public void setType(Integer type) {
    this.type = type;
  }

  public void setReceivedTime(Long receivedTime) {
    this.receivedTime = receivedTime;
  }

  public void setImageUrl(String imageUrl) {
    this.imageUrl = imageUrl;
  }

  public void setChannel(String channel) {
    this.channel = channel;
  }

  public void setVisible(Boolean visible) {
    this.visible = visible;
  }
}
