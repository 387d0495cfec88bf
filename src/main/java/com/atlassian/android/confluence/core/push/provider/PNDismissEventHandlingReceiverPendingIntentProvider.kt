/*
 * Wraps a whole PushNotification as an extra in a broadcast intent to the injected receiver class,
 * and reads it back out of a received intent. The pending intent is keyed by the notification id's
 * hash.
 */
package com.atlassian.android.confluence.core.push.provider

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.atlassian.android.confluence.core.push.data.PushNotification
import com.atlassian.android.confluence.core.push.di.PNDismissEventHandlingReceiverQualifier

class PNDismissEventHandlingReceiverPendingIntentProvider(
  @PNDismissEventHandlingReceiverQualifier private val dismissEventHandlingReceiverClass: Class<out BroadcastReceiver>
) {

  fun getPNDismissedEventHandlingReceiverPendingIntent(
    context: Context,
    notification: PushNotification
  ): PendingIntent {

    val intent = Intent(context, dismissEventHandlingReceiverClass)
    intent.putExtra(PUSH_NOTIFICATION_EXTRA, notification)

    // The same notification id gives the same request code and component, so the existing
    // PendingIntent is reused and FLAG_UPDATE_CURRENT swaps in the newer notification extra.
    // Different ids whose hashes collide share one as well.
    return PendingIntent.getBroadcast(
        context.applicationContext,
        notification.id.hashCode(),
        intent,
        PendingIntent.FLAG_UPDATE_CURRENT
    )
  }

  /**
   * The safe cast turns a missing extra, or one of another type, into
   * NotificationUnAvailableFailure.
   */
  fun parsePNDismissedReceiverIntent(intent: Intent): ParsePNDismissIntentResult {
    val pushNotification =
      intent?.extras?.get(PUSH_NOTIFICATION_EXTRA) as? PushNotification
        ?: return ParsePNDismissIntentResult.NotificationUnAvailableFailure

    return ParsePNDismissIntentResult.Successful(pushNotification)
  }

  companion object {
    private const val PUSH_NOTIFICATION_EXTRA = "pushNotification"
  }
}
