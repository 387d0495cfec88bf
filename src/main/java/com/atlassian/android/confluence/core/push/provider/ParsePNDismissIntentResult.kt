/*
 * Outcome of reading a dismiss intent: the carried notification, or a failure when the extra is
 * missing.
 */
package com.atlassian.android.confluence.core.push.provider

import com.atlassian.android.confluence.core.push.data.PushNotification

sealed class ParsePNDismissIntentResult {

  data class Successful(val pn: PushNotification) : ParsePNDismissIntentResult()

  object NotificationUnAvailableFailure : ParsePNDismissIntentResult()
}
