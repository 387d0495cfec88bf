/*
 * Immutable Gson model of a content item that a notification refers to: id, content type, page
 * metadata, title and last-modified time. The content type is read from the JSON key type. equals
 * compares all five fields and hashCode combines the same five, so equal pages hash alike in sets
 * and maps.
 */
package com.atlassian.android.confluence.core.feature.notifications.data.network.model;

import com.atlassian.mobile.confluence.rest.model.content.RestContentType;
import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;

public class RestNotificationPage {
  private final Long  id;
  /**
   * The JSON key is type. NotificationContentType.from maps this value onto the notification
   * content types.
   */
  @SerializedName("type")
  private final RestContentType contentType;
  private final RestNotificationPageMetadata metadata;
  private final String        title;
  private final DateTime      lastModifiedDate;

  public RestNotificationPage(Long id, RestContentType contentType, RestNotificationPageMetadata metadata, String title, DateTime lastModifiedDate) {
    this.id = id;
    this.contentType = contentType;
    this.metadata = metadata;
    this.title = title;
    this.lastModifiedDate = lastModifiedDate;
  }

  public Long getId() {
    return id;
  }

  public RestContentType getContentType() {
    return contentType;
  }

  public RestNotificationPageMetadata getMetadata() {
    return metadata;
  }

  public String getTitle() {
    return title;
  }

  public DateTime getLastModifiedDate() {
    return lastModifiedDate;
  }

  @Override
  public String toString() {
    return "RestNotificationPage{" +
        "id=" + id +
        ", contentType=" + contentType +
        ", metadata=" + metadata +
        ", title='" + title + '\'' +
        ", lastModifiedDate=" + lastModifiedDate +
        '}';
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    RestNotificationPage that = (RestNotificationPage) o;

    if (id != null ? !id.equals(that.id) : that.id != null) {
      return false;
    }
    // Enum constants are singletons, so != compares them by identity and handles null on either
    // side without a separate check.
    if (contentType != that.contentType) {
      return false;
    }
    if (metadata != null ? !metadata.equals(that.metadata) : that.metadata != null) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    return lastModifiedDate != null ? lastModifiedDate.equals(that.lastModifiedDate) : that.lastModifiedDate == null;
  }

  @Override
  public int hashCode() {
    int result = id != null ? id.hashCode() : 0;
    // An enum's hashCode is identity-based, so this result can differ between JVM runs and should
    // not be stored.
    result = 31 * result + (contentType != null ? contentType.hashCode() : 0);
    result = 31 * result + (metadata != null ? metadata.hashCode() : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (lastModifiedDate != null ? lastModifiedDate.hashCode() : 0);
    return result;
  }
}
