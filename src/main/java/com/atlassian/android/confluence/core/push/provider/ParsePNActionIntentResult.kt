/*
 * Outcomes of parseActionIntent: Successful with the parsed details, or one failure per check that
 * did not pass. UnknownActionFailure keeps the unrecognised action string.
 */
package com.atlassian.android.confluence.core.push.provider

import com.atlassian.android.confluence.core.notification.PushActionDetails

sealed class ParsePNActionIntentResult {
  data class Successful(val details: PushActionDetails) : ParsePNActionIntentResult()

  object ReplyActionInputUnAvailable : ParsePNActionIntentResult()

  object NotificationIdUnAvailableFailure : ParsePNActionIntentResult()

  object PageIdUnavailableFailure : ParsePNActionIntentResult()

  object ActionUnavailableFailure : ParsePNActionIntentResult()

  data class UnknownActionFailure(val action: String) : ParsePNActionIntentResult()
}
