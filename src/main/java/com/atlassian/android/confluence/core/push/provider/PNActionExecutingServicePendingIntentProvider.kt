/*
 * Builds intents that target the injected service class and carry the action string plus page id,
 * notification id and comment id extras, wraps them in service pending intents, and turns received
 * intents back into typed results. Both getActionPendingIntent and
 * getPNNotificationRetryPendingIntent go through getPushNotificationActionIntent, so
 * parseActionIntent reads exactly the extra keys they write. The retry variant also copies a
 * reply's text under REPLY_RETRY_KEY, which getRemoteReply falls back to when no remote input
 * result is present. Each pending intent takes its request code from
 * RequestCodeGenerator.nextRequestCode().
 */
package com.atlassian.android.confluence.core.push.provider

import android.app.IntentService
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.RemoteInput
import com.atlassian.android.confluence.core.common.util.RequestCodeGenerator
import com.atlassian.android.confluence.core.notification.ACTION_COMMENT_LIKE
import com.atlassian.android.confluence.core.notification.ACTION_COMMENT_LIKE_RETRY
import com.atlassian.android.confluence.core.notification.ACTION_LIKE
import com.atlassian.android.confluence.core.notification.ACTION_LIKE_RETRY
import com.atlassian.android.confluence.core.notification.ACTION_REPLY
import com.atlassian.android.confluence.core.notification.ACTION_REPLY_IN_APP
import com.atlassian.android.confluence.core.notification.ACTION_REPLY_RETRY
import com.atlassian.android.confluence.core.notification.ACTION_SAVE
import com.atlassian.android.confluence.core.notification.ACTION_SAVE_RETRY
import com.atlassian.android.confluence.core.notification.PushActionDetails
import com.atlassian.android.confluence.core.notification.getCommentId
import com.atlassian.android.confluence.core.push.data.PushNotification
import com.atlassian.android.confluence.core.push.di.PNActionProcessorServiceQualifier

/**
 * Builds the pending intents that start the action processing service for push notification
 * actions, and parses the intents that the service receives back into action details.
 */
class PNActionExecutingServicePendingIntentProvider(
  @PNActionProcessorServiceQualifier private val actionProcessingServiceClass: Class<out IntentService>,
  private val context: Context
) {

  /**
   * The checks run in a fixed order (missing action, then missing notification id, then page id)
   * and the first that fails decides the failure returned. Only after all three pass does the
   * action string pick the details type, and each retry flag is true only for the matching _RETRY
   * action.
   */
  fun parseActionIntent(intent: Intent): ParsePNActionIntentResult {
    val action = intent.action ?: return ParsePNActionIntentResult.ActionUnavailableFailure
    val notificationId = intent.getStringExtra("EXTRA_NOTIFICATION_ID")
        ?: return ParsePNActionIntentResult.NotificationIdUnAvailableFailure
    // -1 doubles as the absence marker, so a stored page id of -1 is reported the same as a
    // missing one.
    val pageId = intent.getLongExtra("EXTRA_PAGE_ID", -1L)

    if (pageId == -1L) return ParsePNActionIntentResult.PageIdUnavailableFailure

    return when (action) {
      ACTION_REPLY_IN_APP -> {
        ParsePNActionIntentResult.Successful(
            PushActionDetails.InAppAction(
                notificationId = notificationId,
                pageId = pageId,
                commentId = intent.getLongExtra("EXTRA_COMMENT_ID", -1L)
            )
        )
      }

      ACTION_LIKE, ACTION_LIKE_RETRY -> {
        ParsePNActionIntentResult.Successful(
            PushActionDetails.LikePushAction(
                notificationId = notificationId,
                retry = action == ACTION_LIKE_RETRY,
                pageId = pageId
            )
        )
      }

      ACTION_SAVE, ACTION_SAVE_RETRY -> {
        ParsePNActionIntentResult.Successful(
            PushActionDetails.SavePushAction(
                notificationId = notificationId,
                retry = action == ACTION_SAVE_RETRY,
                pageId = pageId
            )
        )
      }
      ACTION_REPLY, ACTION_REPLY_RETRY -> {
        // A reply succeeds only with text from the inline input or the retry extra; with neither,
        // the result is ReplyActionInputUnAvailable rather than Successful.
        val remoteReply = getRemoteReply(intent)
        if (remoteReply != null) {
          ParsePNActionIntentResult.Successful(
              PushActionDetails.ReplyPushAction(
                  notificationId = notificationId,
                  retry = action == ACTION_REPLY_RETRY,
                  pageId = pageId,
                  commentId = intent.getLongExtra("EXTRA_COMMENT_ID", -1L),
                  comment = remoteReply
              )
          )
        } else {
          ParsePNActionIntentResult.ReplyActionInputUnAvailable
        }
      }
      ACTION_COMMENT_LIKE, ACTION_COMMENT_LIKE_RETRY -> {
        ParsePNActionIntentResult.Successful(
            PushActionDetails.CommentLikePushAction(
                notificationId = notificationId,
                retry = action == ACTION_COMMENT_LIKE_RETRY,
                pageId = pageId,
                commentId = intent.getLongExtra("EXTRA_COMMENT_ID", -1L)
            )
        )
      }
      else -> ParsePNActionIntentResult.UnknownActionFailure(action)
    }
  }

  /**
   * Rebuilds the intent for an already parsed action under the given action string, usually a
   * retry one, reusing the ids from the details.
   */
  fun getPNNotificationRetryPendingIntent(
    actionDetails: PushActionDetails,
    action: String
  ): PendingIntent {

    val intent = getPushNotificationActionIntent(
        context = context,
        action = action,
        pageId = actionDetails.pageId,
        notificationId = actionDetails.notificationId,
        commentId = actionDetails.getCommentId()
    )

    // A retry tap may carry no remote input, so the typed comment rides along in REPLY_RETRY_KEY
    // for getRemoteReply to find.
    if (actionDetails is PushActionDetails.ReplyPushAction) {
      intent.putExtra("REPLY_RETRY_KEY", actionDetails.comment)
    }

    return PendingIntent
        .getService(
            context,
            RequestCodeGenerator.nextRequestCode(),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
  }

  /**
   * Prefers text typed into the notification under REPLY_KEY, the result key PNActionsProvider
   * gives its reply input, then the retry extra; returns null when neither is set.
   */
  private fun getRemoteReply(intent: Intent): String? {
    val remoteInputResult = RemoteInput.getResultsFromIntent(intent)
    val remoteResult = remoteInputResult?.getCharSequence("REPLY_KEY")?.toString()

    if (remoteResult != null) {
      return remoteResult
    }

    return intent.getStringExtra("REPLY_RETRY_KEY")
  }

  /**
   * Called once per notification button by PNActionsProvider, with the notification's own ids
   * copied into the intent.
   */
  fun getActionPendingIntent(
    action: String,
    pushNotification: PushNotification
  ): PendingIntent {

    val intent = getPushNotificationActionIntent(
        context = context,
        action = action,
        pageId = pushNotification.pageId,
        notificationId = pushNotification.id,
        commentId = pushNotification.commentId
    )

    return PendingIntent
        .getService(
            context,
            RequestCodeGenerator.nextRequestCode(),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
  }

  /**
   * The one place the extras are written; the keys must stay in step with those read in
   * parseActionIntent. A null commentId is stored as null and reads back as the -1 default.
   */
  private fun getPushNotificationActionIntent(
    context: Context,
    action: String,
    pageId: Long,
    notificationId: String,
    commentId: Long?
  ) : Intent {
    return Intent(context, actionProcessingServiceClass)
        .setAction(action)
        .putExtra("EXTRA_PAGE_ID", pageId)
        .putExtra("EXTRA_NOTIFICATION_ID", notificationId)
        .putExtra("EXTRA_COMMENT_ID", commentId)
  }
}
