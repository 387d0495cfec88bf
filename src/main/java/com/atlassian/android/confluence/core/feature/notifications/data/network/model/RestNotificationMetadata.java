/*
 * Immutable Gson model of notification metadata: a task id, a group name and a share message. The
 * message is read from the JSON key message. All three fields are reference types, so any of them
 * is null when its key is absent, and equals, hashCode and toString each handle null.
 */
package com.atlassian.android.confluence.core.feature.notifications.data.network.model;

import com.google.gson.annotations.SerializedName;

public class RestNotificationMetadata {
  private final Long   taskId;
  private final String groupName;
  /**
   * The JSON key is message, not shareMessage.
   */
  @SerializedName("message")
  private final String shareMessage;


  public RestNotificationMetadata(Long taskId, String groupName, String shareMessage) {
    this.taskId = taskId;
    this.groupName = groupName;
    this.shareMessage = shareMessage;
  }

  /**
   * Boxed Long, so callers must check for null before unboxing.
   */
  public Long getTaskId() {
    return taskId;
  }

  public String getGroupName() {
    return groupName;
  }

  public String getShareMessage() {
    return shareMessage;
  }

  @Override
  public String toString() {
    return "RestNotificationMetadata{" +
        "taskId=" + taskId +
        ", groupName='" + groupName + '\'' +
        ", shareMessage='" + shareMessage + '\'' +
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

    RestNotificationMetadata that = (RestNotificationMetadata) o;

    if (taskId != null ? !taskId.equals(that.taskId) : that.taskId != null) {
      return false;
    }
    if (groupName != null ? !groupName.equals(that.groupName) : that.groupName != null) {
      return false;
    }
    return shareMessage != null ? shareMessage.equals(that.shareMessage) : that.shareMessage == null;
  }

  @Override
  public int hashCode() {
    // Example: taskId 5 with a null group and a null message gives (5*31+0)*31+0 = 4805.
    int result = taskId != null ? taskId.hashCode() : 0;
    result = 31 * result + (groupName != null ? groupName.hashCode() : 0);
    result = 31 * result + (shareMessage != null ? shareMessage.hashCode() : 0);
    return result;
  }
}
