/*
 * Carries out the action behind a push-notification button tap: it parses the intent into action
 * details, runs the matching executor call on a site-scoped coroutine, then clears the
 * notification and reports the outcome. Control passes from onNewPNActionRequested through two
 * nested dependency resolvers into processAction(Intent) and then
 * processAction(PushActionDetails), which picks an executor call plus a success and a failure
 * handler for each action kind. Success handlers close the notification tray, and most also show a
 * short toast. Failure handlers for save, like, reply and comment-like post a retry notification
 * on the errors channel whose button fires a retry pending intent.
 */
package com.atlassian.android.confluence.core.push.usecase

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.atlassian.android.confluence.core.common.arch.coroutine.toExceptionHandler
import com.atlassian.android.confluence.core.common.external.android.context.themeAttributeColorFor
import com.atlassian.android.confluence.core.common.util.NotificationUtils
import com.atlassian.android.confluence.core.common.util.kotlin.exhaustive
import com.atlassian.android.confluence.core.notification.ACTION_COMMENT_LIKE_RETRY
import com.atlassian.android.confluence.core.notification.ACTION_LIKE_RETRY
import com.atlassian.android.confluence.core.notification.ACTION_REPLY_RETRY
import com.atlassian.android.confluence.core.notification.ACTION_SAVE_RETRY
import com.atlassian.android.confluence.core.notification.NotificationType
import com.atlassian.android.confluence.core.notification.PushActionDetails
import com.atlassian.android.confluence.core.notification.channels.Channel
import com.atlassian.android.confluence.core.push.PushActionExecutionResult
import com.atlassian.android.confluence.core.push.R
import com.atlassian.android.confluence.core.push.provider.PNActionExecutingServicePendingIntentProvider
import com.atlassian.android.confluence.core.push.provider.PNGroupIdProvider
import com.atlassian.android.confluence.core.push.provider.ParsePNActionIntentResult
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object PushNotificationActionProcessorUseCase {

    /**
     * The site resolver is called only from inside the app resolver's success callback, so
     * site-scoped dependencies are resolved after app-scoped ones. The app-scoped value is not
     * read directly here because the site deps carry appScopedDeps. The coroutine runs on
     * deps.dispatcher, and any exception it throws goes to the error dispatcher, wrapped as a
     * coroutine exception handler.
     */
    fun onNewPNActionRequested(
        intent: Intent,
        appDepResolver: ((Throwable) -> Unit, (AppScopedPNActionProcessorDeps) -> Unit) -> Unit,
        siteDepResolver: ((Throwable) -> Unit, (SiteScopedPNActionProcessorDeps) -> Unit) -> Unit
    ) {

        appDepResolver(this::handleAppScopeResolverException) {
            siteDepResolver(this::handleSiteScopeResolverException) { deps: SiteScopedPNActionProcessorDeps ->

                deps.coroutineScope.launch(
                    deps.appScopedDeps.errorDispatcher.toExceptionHandler() + deps.dispatcher
                ) {
                    processAction(intent, deps)
                }
            }
        }
    }

    private fun handleAppScopeResolverException(throwable: Throwable) {
    }

    internal fun handleSiteScopeResolverException(throwable: Throwable) {
    }

    internal suspend fun processAction(
        intent: Intent,
        deps: SiteScopedPNActionProcessorDeps
    ) {
        // Each parse failure goes to its own handler and stops there, so an intent that fails to
        // parse leads to no executor call and no change to any notification. The when is used as
        // an expression through exhaustive(), so every result type has to be listed.
        when (val deserializationResult = deps.actionIntentProvider.parseActionIntent(intent)) {
            is ParsePNActionIntentResult.Successful -> processAction(deserializationResult.details, deps)
            ParsePNActionIntentResult.NotificationIdUnAvailableFailure -> handleNotificationIdUnAvailableParsingFailure()
            ParsePNActionIntentResult.PageIdUnavailableFailure -> handlePageIdUnAvailableParsingFailure()
            ParsePNActionIntentResult.ActionUnavailableFailure -> handleActionUnAvailableParsingFailure()
            ParsePNActionIntentResult.ReplyActionInputUnAvailable -> handleRetryActionInputUnAvailableFailure()
            is ParsePNActionIntentResult.UnknownActionFailure -> handleUnknownActionFailure(deserializationResult.action)
        }.exhaustive()
    }

    private fun handleNotificationIdUnAvailableParsingFailure() {
    }

    private fun handlePageIdUnAvailableParsingFailure() {
    }

    private fun handleActionUnAvailableParsingFailure() {
    }

    private fun handleUnknownActionFailure(action: String) {
    }

    private fun handleRetryActionInputUnAvailableFailure() {
    }

    /**
     * result and both handlers are vals assigned exactly once in each branch. Definite assignment
     * only holds because the when covers every PushActionDetails subtype, so a new subtype needs
     * its own branch here.
     */
    @Suppress("WHEN_ENUM_CAN_BE_NULL_IN_JAVA")
    internal suspend fun processAction(
        pushActionDetails: PushActionDetails,
        deps: SiteScopedPNActionProcessorDeps
    ) {
        // An immediate action's notification is cleared before the executor call starts, so it
        // leaves the tray while the call is still pending. Every other action is cleared after the
        // call, on the main dispatcher.
        if (pushActionDetails.immediateAction) {
            cancelNotification(pushActionDetails, deps.appScopedDeps.context, deps.notificationManager, deps.groupIdProvider)
        }

        val result: PushActionExecutionResult
        val onSuccessHandler: (context: Context) -> Unit
        val onErrorHandler: (error: Throwable, actionDetails: PushActionDetails, deps: SiteScopedPNActionProcessorDeps) -> Unit

        // apply makes the executor the receiver, so savePage and the other calls resolve on it.
        // Because of that, the handler references must qualify this with the object's label to
        // point at this object rather than at the executor.
        deps.pnActionExecutor.apply {
            when (pushActionDetails) {
                is PushActionDetails.SavePushAction -> {
                    result = savePage(pushActionDetails)
                    onSuccessHandler = this@PushNotificationActionProcessorUseCase::onSavePushActionSucceeded
                    onErrorHandler = this@PushNotificationActionProcessorUseCase::onSavePushActionFailed
                }
                is PushActionDetails.LikePushAction -> {
                    result = likePage(pushActionDetails)
                    onSuccessHandler = this@PushNotificationActionProcessorUseCase::onLikePagePushActionSucceeded
                    onErrorHandler = this@PushNotificationActionProcessorUseCase::onLikePagePushActionFailed
                }
                is PushActionDetails.ReplyPushAction -> {
                    result = postComment(pushActionDetails)
                    onSuccessHandler = this@PushNotificationActionProcessorUseCase::onReplyPushActionSucceeded
                    onErrorHandler = this@PushNotificationActionProcessorUseCase::onReplyPushActionFailed
                }
                is PushActionDetails.CommentLikePushAction -> {
                    result = likeComment(pushActionDetails)
                    onSuccessHandler = this@PushNotificationActionProcessorUseCase::onCommentLikePushActionSucceeded
                    onErrorHandler = this@PushNotificationActionProcessorUseCase::onCommentLikePushActionFailed
                }
                is PushActionDetails.InAppAction -> {
                    result = inAPPAction(pushActionDetails)
                    onSuccessHandler = this@PushNotificationActionProcessorUseCase::onInAppPushActionSucceeded
                    onErrorHandler = this@PushNotificationActionProcessorUseCase::onInAppPushActionFailed
                }
            }
        }

        // Cancellation and the handlers run on the main dispatcher because they show toasts and
        // post notifications. Toast.makeText needs a thread with a Looper.
        withContext(deps.appScopedDeps.mainCoroutineDispatcher) {
            // Immediate actions were already cancelled before they executed, so only the other
            // actions are cancelled here.
            if (!pushActionDetails.immediateAction) {
                cancelNotification(pushActionDetails, deps.appScopedDeps.context, deps.notificationManager, deps.groupIdProvider)
            }
            // A failed result hands its exception and the original details to the failure handler,
            // so the retry notification can be rebuilt for the same action.
            when (result) {
                is PushActionExecutionResult.Successful -> onSuccessHandler(deps.appScopedDeps.context)
                is PushActionExecutionResult.Failed -> onErrorHandler(result.e, pushActionDetails, deps)
            }.exhaustive()
        }
    }

    /**
     * In-app actions close the tray on success without showing a toast.
     */
    private fun onInAppPushActionSucceeded(context: Context) {
        NotificationUtils.closeNotificationTray(context)
    }

    private fun onInAppPushActionFailed(
        error: Throwable,
        actionDetails: PushActionDetails,
        deps: SiteScopedPNActionProcessorDeps
    ) {
    }

    private fun onCommentLikePushActionSucceeded(context: Context) =
        showMessageAndCloseNotificationTray(context, R.string.notification_comment_liked)

    /**
     * The four failure handlers that post a retry differ only in the retry action string and the
     * title resource. That action string is passed into the retry pending intent, so tapping Retry
     * sends the same kind of action back through this processor.
     */
    private fun onCommentLikePushActionFailed(
        error: Throwable,
        actionDetails: PushActionDetails,
        deps: SiteScopedPNActionProcessorDeps
    ) {

        notifyRetryNotification(
            deps.appScopedDeps.context,
            deps.notificationManager,
            deps.actionIntentProvider,
            actionDetails,
            ACTION_COMMENT_LIKE_RETRY,
            R.string.notification_push_comment_like_failed
        )
    }

    private fun onLikePagePushActionSucceeded(context: Context) =
        showMessageAndCloseNotificationTray(context, R.string.notification_liked)

    private fun onLikePagePushActionFailed(
        error: Throwable,
        actionDetails: PushActionDetails,
        deps: SiteScopedPNActionProcessorDeps
    ) {
        notifyRetryNotification(
            deps.appScopedDeps.context,
            deps.notificationManager,
            deps.actionIntentProvider,
            actionDetails,
            ACTION_LIKE_RETRY,
            R.string.notification_push_like_failed
        )
    }

    private fun onReplyPushActionSucceeded(context: Context) =
        showMessageAndCloseNotificationTray(context, R.string.notification_replied)

    private fun onReplyPushActionFailed(
        error: Throwable,
        actionDetails: PushActionDetails,
        deps: SiteScopedPNActionProcessorDeps
    ) {
        notifyRetryNotification(
            deps.appScopedDeps.context,
            deps.notificationManager,
            deps.actionIntentProvider,
            actionDetails,
            ACTION_REPLY_RETRY,
            R.string.notification_push_reply_failed
        )
    }

    private fun onSavePushActionSucceeded(context: Context) =
        showMessageAndCloseNotificationTray(context, R.string.notification_saved)

    private fun onSavePushActionFailed(
        error: Throwable,
        actionDetails: PushActionDetails,
        deps: SiteScopedPNActionProcessorDeps
    ) {

        notifyRetryNotification(
            deps.appScopedDeps.context,
            deps.notificationManager,
            deps.actionIntentProvider,
            actionDetails,
            ACTION_SAVE_RETRY,
            R.string.notification_push_save_failed
        )
    }

    /**
     * message is a string resource id, so the Int overload of Toast.makeText looks up the text
     * itself.
     */
    private fun showMessageAndCloseNotificationTray(context: Context, message: Int) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        NotificationUtils.closeNotificationTray(context)
    }

    /**
     * Chooses between cancelling the whole group notification and dismissing only the notification
     * that was acted on.
     */
    internal fun cancelNotification(
        actionDetails: PushActionDetails,
        context: Context,
        notificationManager: NotificationManagerCompat,
        groupIdProvider: PNGroupIdProvider
    ) {
        // The group check runs only on API 24 and above and only for non-retry notifications. A
        // retry notification is always dismissed on its own.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !actionDetails.retry) {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Example: the group holds tagged notifications "a" and "b" and the action is on "a".
            // There are two matches, singleOrNull gives null, and only "a" is dismissed. If "a" is
            // the only match, the group notification is cancelled instead. If there are no
            // matches, the tag comparison is against null, which leads to an individual dismissal
            // whenever notificationId is not null.
            val activeNotifications = manager.activeNotifications

            // Tagged active notifications that belong to this action's group.
            val notificationsInThisGroup = activeNotifications
                .filter { it.tag != null }
                .filter { it.notification.group == groupIdProvider.getGroupId(actionDetails) }

            // The group goes only when the one tagged notification left in it is the one acted on.
            if (notificationsInThisGroup.singleOrNull()?.tag == actionDetails.notificationId) {
                // Only one notification is left in the group, so cancel the group notification,
                // which uses the page id as its notification id.
                notificationManager.cancel(actionDetails.pageId.toInt())
            } else {
                dismissIndividualNotification(actionDetails, notificationManager)
            }
        } else {
            dismissIndividualNotification(actionDetails, notificationManager)
        }
    }

    /**
     * A notification is keyed by the tag notificationId and the id of its NotificationType. A
     * retry notification shares the tag of the push it came from but uses the RETRY id, so the two
     * are told apart by the retry flag.
     */
    private fun dismissIndividualNotification(
        actionDetails: PushActionDetails,
        notificationManager: NotificationManagerCompat
    ) {
        val notificationType = if (actionDetails.retry) NotificationType.RETRY else NotificationType.PUSH
        notificationManager.cancel(actionDetails.notificationId, notificationType.id)
    }

    /**
     * The retry notification is posted with the same tag and the RETRY id that
     * dismissIndividualNotification cancels. Posting again for the same action replaces the
     * earlier retry notification rather than adding another one.
     */
    private fun notifyRetryNotification(
        context: Context,
        notificationManager: NotificationManagerCompat,
        actionIntentProvider: PNActionExecutingServicePendingIntentProvider,
        actionDetails: PushActionDetails,
        action: String,
        @StringRes message: Int
    ) {
        val notificationId = actionDetails.notificationId
        // The pending intent carries the original details and the retry action, which is what the
        // Retry button fires.
        val pendingIntent = actionIntentProvider.getPNNotificationRetryPendingIntent(actionDetails, action)
        val notification = NotificationCompat.Builder(context, Channel.ERRORS.getId()).apply {
            setDefaults(Notification.DEFAULT_ALL)
            setContentTitle(context.getString(message))
            // Only a reply shows body text, which is its comment. For every other action the safe
            // cast gives null and the notification has no content text.
            setContentText((actionDetails as? PushActionDetails.ReplyPushAction)?.comment)
            setColor(
                context.themeAttributeColorFor(
                    R.attr.colorPrimary
                ).value
            )
            setSmallIcon(com.atlassian.android.confluence.core.push.R.drawable.ic_notification)
            // The action is built with icon resource 0, so only the "retry" label is supplied for
            // the button.
            addAction(
                NotificationCompat.Action.Builder(
                    0,
                    context.getString(R.string.retry),
                    pendingIntent
                ).build()
            )
        }.build()

        // notify is keyed by the tag and id pair, so the retry notification sits next to the
        // original push in the tray rather than replacing it.
        notificationManager.notify(notificationId, NotificationType.RETRY.id, notification)
    }
}
