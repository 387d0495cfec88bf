/*
 * Maps a REST content type onto the four notification content types by constant name.
 */
package com.atlassian.android.confluence.core.feature.notifications.data.model;

import com.atlassian.mobile.confluence.rest.model.content.RestContentType;

public enum NotificationContentType {
  PAGE, BLOGPOST, COMMENT, SPACE;

  public static NotificationContentType from(RestContentType restContentType) {
    if (restContentType == null) {
      return null;
    }
    // Null input yields null; any other constant name makes valueOf throw
    // IllegalArgumentException.
    return NotificationContentType.valueOf(restContentType.name());
  }

}
