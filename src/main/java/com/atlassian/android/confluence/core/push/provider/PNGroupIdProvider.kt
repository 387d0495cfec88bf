package com.atlassian.android.confluence.core.push.provider

import com.atlassian.android.confluence.core.notification.PushActionDetails
import com.atlassian.android.confluence.core.push.data.PushNotification

/**
 * Bundled notifications are grouped by their page id; all others get a group of their own,
 * derived from the notification id.
 */
class PNGroupIdProvider {

  /**
   * For page 42 with bundling on, the group is "42". Without bundling, an id of "abc" gives
   * "96354", its hash code.
   */
  fun getGroupId(pushNotification: PushNotification): String {
    val pageId = pushNotification.pageId.toString()
    val idHash = pushNotification.id.hashCode().toString()

    return if (pushNotification.shouldBeBundled) pageId else idHash
  }

  /**
   * Action details are always grouped by page id, matching only bundled notifications.
   */
  fun getGroupId(actionDetails: PushActionDetails): String {
    return actionDetails.pageId.toString()
  }
}
