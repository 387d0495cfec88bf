/*
 * Turns a tapped notification action into a push action, runs it through NotificationCommentHelper
 * on the IO scheduler, and handles each result on the main scheduler. handleAction reads the
 * intent action and its extras into a PushActionDetails, then builds the stream. performAction
 * passes those details to the helper and sends every result to handleResult. handleResult cancels
 * the notification, then shows a toast on success, posts a retry notification on failure, or opens
 * the page for an in-app result. A retry notification carries the *_RETRY twin of the action, so a
 * tap on Retry comes back through handleAction with retry set to true.
 */
package com.atlassian.android.confluence.core.notification

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.Toast

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.RemoteInput

import com.atlassian.android.confluence.core.R
import com.atlassian.android.confluence.core.common.external.android.context.themeAttributeColorFor
import com.atlassian.android.confluence.core.common.util.NotificationUtils
import com.atlassian.android.confluence.core.common.util.RequestCodeGenerator
import com.atlassian.android.confluence.core.di.rx.qualifier.Io
import com.atlassian.android.confluence.core.di.rx.qualifier.Main
import com.atlassian.android.confluence.core.notification.channels.Channel
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.ui.request.ViewPageRequest
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler

/**
 * The IO scheduler runs the helper's work. The main scheduler runs toasts, notification posting
 * and PendingIntent sends.
 */
class DefaultNotificationActionHandler(
    private val context: Context,
    @Io private val ioScheduler: Scheduler,
    @Main private val mainScheduler: Scheduler,
    private val notificationManager: NotificationManagerCompat,
    internal val notificationCommentHelper: NotificationCommentHelper
) : NotificationActionHandler {

    /**
     * Emits true for each result that reaches handleResult, or a single false when the action is
     * unknown or no result arrives. A missing notification id or reply text throws while the
     * details are built, before any Observable exists.
     */
    override fun handleAction(intent: Intent): Observable<Boolean> {
        val action = intent.action
        val notificationId = intent.getStringExtra("EXTRA_NOTIFICATION_ID")
            ?: throw IllegalArgumentException("Missing Required extra EXTRA_NOTIFICATION_ID")
        // Defaults to -1 when the extra is absent, and nothing checks for that value.
        val page = intent.getLongExtra("EXTRA_PAGE_ID", -1L)

        // Each remote action has a _RETRY twin that maps to the same details type with retry set,
        // so ACTION_LIKE_RETRY gives LikePushAction(id, true, page). An unknown action returns
        // false at once and leaves every notification untouched.
        val actionDetails = when (action) {
            "com.atlassian.android.confluence.core.ACTION_LIKE",
            "com.atlassian.android.confluence.core.ACTION_LIKE_RETRY" -> PushActionDetails.LikePushAction(
                notificationId,
                "com.atlassian.android.confluence.core.ACTION_LIKE_RETRY" == action,
                page
            )

            "com.atlassian.android.confluence.core.ACTION_REPLY",
            "com.atlassian.android.confluence.core.ACTION_REPLY_RETRY" -> PushActionDetails.ReplyPushAction(
                notificationId,
                "com.atlassian.android.confluence.core.ACTION_REPLY_RETRY" == action,
                page,
                intent.getLongExtra("EXTRA_COMMENT_ID", -1L),
                getRemoteReply(intent)
            )

            "com.atlassian.android.confluence.core.ACTION_REPLY_IN_APP" -> PushActionDetails.InAppAction(
                notificationId,
                pageId = page,
                commentId = intent.getLongExtra("EXTRA_COMMENT_ID", -1L)
            )

            "com.atlassian.android.confluence.core.ACTION_SAVE",
            "com.atlassian.android.confluence.core.ACTION_SAVE_RETRY" -> PushActionDetails.SavePushAction(
                notificationId,
                "com.atlassian.android.confluence.core.ACTION_SAVE_RETRY" == action,
                page
            )

            "com.atlassian.android.confluence.core.ACTION_COMMENT_LIKE",
            "com.atlassian.android.confluence.core.ACTION_COMMENT_LIKE_RETRY" -> PushActionDetails.CommentLikePushAction(
                notificationId,
                "com.atlassian.android.confluence.core.ACTION_COMMENT_LIKE_RETRY" == action,
                page,
                intent.getLongExtra("EXTRA_COMMENT_ID", -1L)
            )

            else -> return Observable.just(false)
        }

        Sawyer.unsafe.d("NotificationActionHandler", "Processing push: [%1s]", actionDetails)

        // For immediate actions the notification is cancelled before the remote call, and
        // handleResult cancels it again afterwards. skipWhile drops leading false values.
        // defaultIfEmpty makes a helper that emits nothing yield a single false.
        return Observable.just(actionDetails)
            .doOnNext { if (actionDetails.immediateAction) cancelNotification(actionDetails) }
            .compose(performAction(actionDetails))
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .skipWhile { !it }
            .defaultIfEmpty(false)
    }

    /**
     * A fresh inline reply arrives as a RemoteInput result under REPLY_KEY. A retried reply
     * carries the text that notifyRetryNotification stored under REPLY_RETRY_KEY. Without either,
     * it throws.
     */
    private fun getRemoteReply(intent: Intent): String {
        val replyBundle = RemoteInput.getResultsFromIntent(intent)
        return replyBundle?.getCharSequence("REPLY_KEY")?.toString()
            ?: intent.getStringExtra("REPLY_RETRY_KEY")
            ?: throw IllegalArgumentException("Missing Required extra REPLY_RETRY_KEY")
    }

    /**
     * The upstream item is ignored in favour of the captured details, which are the same object
     * here. If the helper emits several results, each one runs handleResult.
     */
    private fun performAction(pushActionDetails: PushActionDetails): ObservableTransformer<PushActionDetails, Boolean> {
        return ObservableTransformer {
            it.flatMap {
                notificationCommentHelper.handle(pushActionDetails)
                    .flatMap(::handleResult)
            }
        }
    }

    /**
     * Subscribes on the main scheduler because it touches Toast, notifications and PendingIntents.
     * It emits true for every result type, including failures, so true means the result was
     * handled, not that the remote action succeeded.
     */
    internal fun handleResult(pushActionResult: PushActionResult): Observable<Boolean> {
        return Observable.fromCallable {
            // Cancelled first for every outcome, so the original notification never stays next to
            // a retry notification or a success toast.
            cancelNotification(pushActionResult.actionDetails)

            when (pushActionResult) {
                is PushActionResult.PushActionSuccess -> {
                    Toast.makeText(context, pushActionResult.message, Toast.LENGTH_SHORT)
                        .show()
                    NotificationUtils.closeNotificationTray(context)
                }

                is PushActionResult.PushActionFailed -> {
                    // Each remote action type posts a retry notification that fires its own _RETRY
                    // action. An InAppAction failure shows nothing.
                    when (pushActionResult.actionDetails) {
                        is PushActionDetails.ReplyPushAction -> {
                            val failedMessage = context.getString(R.string.notification_push_reply_failed)
                            notifyRetryNotification(
                                pushActionResult.actionDetails,
                                "com.atlassian.android.confluence.core.ACTION_REPLY_RETRY",
                                failedMessage
                            )
                        }

                        is PushActionDetails.LikePushAction -> {
                            val failedMessage = context.getString(R.string.notification_push_like_failed)
                            notifyRetryNotification(
                                pushActionResult.actionDetails,
                                "com.atlassian.android.confluence.core.ACTION_LIKE_RETRY",
                                failedMessage
                            )
                        }

                        is PushActionDetails.SavePushAction -> {
                            val failedMessage = context.getString(R.string.notification_push_save_failed)
                            notifyRetryNotification(
                                pushActionResult.actionDetails,
                                "com.atlassian.android.confluence.core.ACTION_SAVE_RETRY",
                                failedMessage
                            )
                        }

                        is PushActionDetails.CommentLikePushAction -> {
                            val failedMessage =
                                context.getString(R.string.notification_push_comment_like_failed)
                            notifyRetryNotification(
                                pushActionResult.actionDetails,
                                "com.atlassian.android.confluence.core.ACTION_COMMENT_LIKE_RETRY",
                                failedMessage
                            )
                        }

                        is PushActionDetails.InAppAction -> Unit
                    }
                }

                is PushActionResult.PushActionInApp -> {
                    // Opens the page at the comment through the same content intent a tapped
                    // notification uses, with External as the origin.
                    val actionDetails = pushActionResult.actionDetails
                    val request = ViewPageRequest.IdBasedRequest(
                        pageId = actionDetails.pageId,
                        commentId = actionDetails.commentId,
                        origin = ViewPageRequest.ViewPageOrigin.External
                    )
                    val intent = DefaultNotificationManager.createContentIntentFor(
                        context,
                        request,
                        actionDetails.notificationId
                    )
                    intent.send()
                    NotificationUtils.closeNotificationTray(context)
                }
            }

            true
        }.subscribeOn(mainScheduler)
    }

    /**
     * From Android N on, a non-retry action checks whether the acted-on push is the only tagged
     * notification grouped under its page id. If it is, the id pageId.toInt() is cancelled without
     * a tag. Otherwise only the tagged push is dismissed. For example, page 42 with two active
     * pushes loses only the tapped one, while page 42 with just the tapped push cancels id 42. A
     * retry is always dismissed on its own.
     */
    @SuppressLint("NewApi")
    private fun cancelNotification(actionDetails: PushActionDetails) {
        // If the API is N+ we have to check whether it's a group notification or individual page notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !actionDetails.retry) {
            // activeNotifications is read from the platform NotificationManager. Cancels still go
            // through the injected compat manager.
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Find the notifications for this page that we want to cancel for.
            val pushNotifications = manager.activeNotifications
                // Only look for notification that are push notifications.
                .filter { it.tag != null }
                // Find pro-grouped pushes notifications by page.
                .filter { it.notification.group == actionDetails.pageId.toString() }
            // The group goes only when the one push left in it is the one acted on.
            if (pushNotifications.singleOrNull()?.tag == actionDetails.notificationId) {
                // We are only looking for 1 page id so we don't have to worry about other notifications.
                // Cancel all the group notifications.
                notificationManager.cancel(actionDetails.pageId.toInt())
            } else {
                // We can dismiss the specific notification that we have tapped.
                dismissIndividualNotification(actionDetails)
            }
        } else {
            // We can dismiss the specific notification that we have tapped.
            dismissIndividualNotification(actionDetails)
        }
    }

    // Dismiss the individual notification that may be a single or grouped notification.
    // We dismiss the notification with the notification tag.
    private fun dismissIndividualNotification(actionDetails: PushActionDetails) {
        // The notification id string is the tag and NotificationType supplies the numeric id.
        // Retry notifications are posted under RETRY, so a retry action cancels its own retry
        // notification.
        val tag = if (actionDetails.retry) NotificationType.RETRY else NotificationType.PUSH
        notificationManager.cancel(actionDetails.notificationId, tag.id)
    }

    /**
     * Builds a notification with a Retry button whose intent repeats the original extras (page,
     * notification id and comment id) under the _RETRY action.
     */
    private fun notifyRetryNotification(actionDetails: PushActionDetails, action: String, message: String) {
        val notificationId = actionDetails.notificationId
        val intent = DefaultNotificationManager.getNotificationIntent(
            context, action, actionDetails.pageId, actionDetails.notificationId, actionDetails.getCommentId()
        )
        if (actionDetails is PushActionDetails.ReplyPushAction) {
            // RemoteInput results are absent when Retry is tapped, so the typed comment travels as
            // an extra for getRemoteReply to recover.
            intent.putExtra("REPLY_RETRY_KEY", actionDetails.comment)
        }

        // A new request code on each call keeps PendingIntents for different retries from being
        // merged into one, and FLAG_UPDATE_CURRENT refreshes the extras on a match.
        val replyIntent = PendingIntent.getService(
            context,
            RequestCodeGenerator.nextRequestCode(),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        val retryAction = NotificationCompat.Action.Builder(
            0, context.getString(R.string.retry), replyIntent
        ).build()

        val builder = NotificationCompat.Builder(context, Channel.ERRORS.getId()).apply {
            setDefaults(Notification.DEFAULT_ALL)
            setContentTitle(message)
            // The reply text appears only for replies and stays null for the other action types.
            setContentText((actionDetails as? PushActionDetails.ReplyPushAction)?.comment)
            setColor(context.themeAttributeColorFor(R.attr.colorPrimary).value)
            setSmallIcon(R.drawable.ic_notification)
            addAction(retryAction)
        }

        // Posted under the same tag as the original push, with the RETRY id, so a later retry for
        // the same push replaces this notification instead of stacking.
        notificationManager.notify(notificationId, NotificationType.RETRY.id, builder.build())
    }
}
