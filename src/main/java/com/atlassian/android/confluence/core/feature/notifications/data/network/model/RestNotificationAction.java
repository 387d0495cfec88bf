/*
 * Immutable Gson model of one notification action: its category, the acting user, the time, extra
 * metadata and the content it concerns. Gson fills the fields from JSON, reading the last two from
 * the keys metadata and content, and the getters return them unchanged. equals and hashCode use
 * all five fields and treat null as equal only to null, so two actions match only when every field
 * matches.
 */
package com.atlassian.android.confluence.core.feature.notifications.data.network.model;

import com.atlassian.mobile.confluence.rest.model.user.RestUser;
import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;

public class RestNotificationAction {
  private final String           category;
  private final RestUser         by;
  private final DateTime         when;
  /**
   * The annotation, not the field name, decides the JSON key read here, so renaming the field
   * leaves parsing unchanged.
   */
  @SerializedName("metadata")
  private final RestNotificationMetadata notificationMetadata;
  /**
   * Read from the JSON key content.
   */
  @SerializedName("content")
  private final RestNotificationContentItems     contentItems;

  public RestNotificationAction(String category, RestUser by, DateTime when, RestNotificationMetadata notificationMetadata, RestNotificationContentItems contentItems) {
    this.category = category;
    this.by = by;
    this.when = when;
    this.notificationMetadata = notificationMetadata;
    this.contentItems = contentItems;
  }

  public String getCategory() {
    return category;
  }

  public RestUser getBy() {
    return by;
  }

  public DateTime getWhen() {
    return when;
  }

  public RestNotificationMetadata getNotificationMetadata() {
    return notificationMetadata;
  }

  public RestNotificationContentItems getContentItems() {
    return contentItems;
  }

  @Override
  public String toString() {
    return "RestNotificationAction{" +
        "category='" + category + '\'' +
        ", by=" + by +
        ", when=" + when +
        ", notificationMetadata=" + notificationMetadata +
        ", contentItems=" + contentItems +
        '}';
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // getClass() rather than instanceof means a subclass instance never equals a plain
    // RestNotificationAction.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    RestNotificationAction that = (RestNotificationAction) o;

    if (category != null ? !category.equals(that.category) : that.category != null) {
      return false;
    }
    if (by != null ? !by.equals(that.by) : that.by != null) {
      return false;
    }
    if (when != null ? !when.equals(that.when) : that.when != null) {
      return false;
    }
    if (notificationMetadata != null ? !notificationMetadata.equals(that.notificationMetadata) : that.notificationMetadata != null) {
      return false;
    }
    return contentItems != null ? contentItems.equals(that.contentItems) : that.contentItems == null;
  }

  /**
   * Folds the same five fields as equals with the multiplier 31, and a null field contributes 0;
   * for example, all fields null give 0.
   */
  @Override
  public int hashCode() {
    int result = category != null ? category.hashCode() : 0;
    result = 31 * result + (by != null ? by.hashCode() : 0);
    result = 31 * result + (when != null ? when.hashCode() : 0);
    result = 31 * result + (notificationMetadata != null ? notificationMetadata.hashCode() : 0);
    result = 31 * result + (contentItems != null ? contentItems.hashCode() : 0);
    return result;
  }
}
