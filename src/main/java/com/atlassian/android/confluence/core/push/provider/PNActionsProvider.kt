/*
 * Builds the buttons shown on a push notification: a comment notification gets comment-like and
 * reply, and any other notification gets like and save. Each button's pending intent comes from
 * PNActionExecutingServicePendingIntentProvider.getActionPendingIntent, so a tap starts the action
 * service with that notification's ids. Only the reply button asks for text, and only on Android N
 * and above. Its result key REPLY_KEY is the key the service side reads the typed text from.
 */
package com.atlassian.android.confluence.core.push.provider

import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.RemoteInput
import com.atlassian.android.confluence.core.common.util.android.isDeviceOnOrAbove
import com.atlassian.android.confluence.core.notification.ACTION_LIKE
import com.atlassian.android.confluence.core.notification.ACTION_SAVE
import com.atlassian.android.confluence.core.notification.commentLikeAction
import com.atlassian.android.confluence.core.notification.replyAction
import com.atlassian.android.confluence.core.push.R
import com.atlassian.android.confluence.core.push.data.PushNotification

class PNActionsProvider(
  private val actionPendingIntentProvider: PNActionExecutingServicePendingIntentProvider,
  private val context: Context
) {

  /**
   * Prepares actions that can be taken over for this notification. These actions can be one of the
   * following :
   *
   * 1. Save
   * 2. Like
   * 3. Reply
   * 4. Like comment
   *
   * @param pushNotification the referenced push notification
   */
  fun getNotificationActions(pushNotification: PushNotification): List<NotificationCompat.Action> {
    // Buttons are shown in the order they are added.
    val actions = mutableListOf<NotificationCompat.Action>()
    if (pushNotification.isComment) {
      actions.add(
          getPNAction(
              labelRes = R.string.notification_push_like,
              resultKey = "COMMENT_LIKE_KEY",
              pushNotification = pushNotification,
              action = commentLikeAction
          )
      )

      actions.add(
          getPNAction(
              labelRes = R.string.notification_push_reply,
              resultKey = "REPLY_KEY",
              pushNotification = pushNotification,
              action = replyAction,
              hasInput = true
          )
      )
    } else {
      actions.add(
          getPNAction(
              labelRes = R.string.notification_push_like,
              resultKey = "LIKE_KEY",
              pushNotification = pushNotification,
              action = ACTION_LIKE
          )
      )

      actions.add(
          getPNAction(
              labelRes = R.string.notification_push_save,
              resultKey = "SAVE_KEY",
              pushNotification = pushNotification,
              action = ACTION_SAVE
          )
      )
    }

    return actions
  }

  /**
   * resultKey is used only when hasInput is true on N or above; for every other button it is
   * ignored, and all buttons use icon 0.
   */
  private fun getPNAction(
    labelRes: Int,
    resultKey: String,
    pushNotification: PushNotification,
    action: String,
    hasInput: Boolean = false
  ): NotificationCompat.Action {
    val pendingIntent =
      actionPendingIntentProvider.getActionPendingIntent(action, pushNotification)

    val actionLabel = context.getString(labelRes)
    // Below N the reply button is built without remote input, so its intent arrives with no typed
    // text and parsing yields ReplyActionInputUnAvailable unless a retry extra is present.
    val pnAction = if (isDeviceOnOrAbove(Build.VERSION_CODES.N)) {
      val actionBuilder = NotificationCompat.Action.Builder(0, actionLabel, pendingIntent)

      // Add in-place reply action for compatible OS versions
      if (hasInput) {
        actionBuilder.addRemoteInput(
            RemoteInput.Builder(resultKey)
                .apply { setLabel(actionLabel) }
                .build()
        )
      }

      actionBuilder.build()
    } else {
      NotificationCompat.Action.Builder(0, actionLabel, pendingIntent).build()
    }

    return pnAction
  }
}
