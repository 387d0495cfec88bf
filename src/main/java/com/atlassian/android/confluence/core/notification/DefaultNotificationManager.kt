/*
 * Turns incoming push payloads into Android notifications and removes them again when cloud
 * notifications are synced. notify wraps the push in a Single, loads its large icon, and builds a
 * notification with content, dismiss and action intents. It applies alert preferences and posts
 * the result with the push id as tag and the type id as id; on N and above, bundled pushes also
 * get a group summary posted under SUMMARY_NOTIFICATION_TAG. The cancel methods read active
 * notifications back by decoding the extras written during building, so those extras are what
 * matching relies on. Every Rx subscription goes into one CompositeDisposable, which
 * unSubscribeAllSubscriptions clears together with all posted notifications.
 */
package com.atlassian.android.confluence.core.notification

import android.annotation.TargetApi
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build.VERSION_CODES.N
import android.os.Build.VERSION_CODES.O
import android.os.Bundle
import android.service.notification.StatusBarNotification

import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.RemoteInput
import androidx.core.app.TaskStackBuilder

import com.atlassian.android.confluence.core.R
import com.atlassian.android.confluence.core.common.error.reportNonFatalError
import com.atlassian.android.confluence.core.common.external.android.context.themeAttributeColorFor
import com.atlassian.android.confluence.core.common.helper.rx.SchedulerProvider
import com.atlassian.android.confluence.core.common.internal.preferences.AppPrefs
import com.atlassian.android.confluence.core.common.util.RequestCodeGenerator
import com.atlassian.android.confluence.core.common.util.crashDuringDev
import com.atlassian.android.confluence.core.common.util.android.isDeviceOnOrAbove
import com.atlassian.android.confluence.core.di.rx.qualifier.Io
import com.atlassian.android.confluence.core.di.rx.qualifier.Main
import com.atlassian.android.confluence.core.feature.account.notification.settings.provider.SettingsProvider
import com.atlassian.android.confluence.core.feature.notifications.analytics.usecase.PushTrackEventLogger
import com.atlassian.android.confluence.core.feature.notifications.data.model.NotificationCategory
import com.atlassian.android.confluence.core.feature.notifications.data.model.NotificationMatchProvider
import com.atlassian.android.confluence.core.feature.viewpage.ViewPageActivity
import com.atlassian.android.confluence.core.feature.viewpage.navigation.ui.request.createRequestFor
import com.atlassian.android.confluence.core.notification.channels.Channel
import com.atlassian.android.confluence.core.push.NotificationDismissedReceiver
import com.atlassian.android.confluence.core.push.PushExperienceDelegate
import com.atlassian.android.confluence.core.push.data.PushNotification
import com.atlassian.android.confluence.core.push.data.addExtra
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.ui.request.PushNotificationEvent
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.ui.request.ViewPageRequest
import com.atlassian.mobilekit.appchrome.plugin.auth.SignedInAuthAccountProvider
import com.atlassian.mobilekit.infrastructure.common.Pair
import com.atlassian.mobilekit.module.cloudplatform.notifications.client.CloudNotification

import io.reactivex.Maybe
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

/**
 * Push-experience logging calls such as logPushReceivedExperienceSuccess are delegated to the
 * injected PushExperienceDelegate, and the Rx scheduler helpers come from SchedulerProvider using
 * the injected io and main schedulers.
 */
class DefaultNotificationManager(
    signedInAccountProvider: SignedInAuthAccountProvider,
    pushExperienceDelegate: PushExperienceDelegate,
    private val context: Context,
    private val appPrefs: AppPrefs,
    private val settingsProvider: SettingsProvider,
    private val notificationMatchProvider: NotificationMatchProvider,
    private val notificationManager: android.app.NotificationManager,
    private val pushTrackEventLogger: PushTrackEventLogger,
    @param:Io override val ioScheduler: Scheduler,
    @param:Main override val mainScheduler: Scheduler
) : NotificationManager,
    SchedulerProvider,
    PushExperienceDelegate by pushExperienceDelegate {

    /**
     * Holds the subscriptions of both child and summary notifications so they can be disposed
     * together.
     */
    private val onDestroyCompositeDisposable = CompositeDisposable()
    /**
     * Read once at construction from the signed-in account and later passed to the channel lookup
     * in getChannelId.
     */
    private val instanceKey = signedInAccountProvider.get().localId

    override fun notify(
        pushNotification: PushNotification,
        type: NotificationType
    ) {
        // If no view request can be created for the push, the Maybe completes empty: neither
        // callback runs, so nothing is posted or logged.
        val notification = Single
            .fromCallable { pushNotification }
            .flatMapMaybe(::maybeMapNotification)
            .compose(applyMaybeSchedulers())
            .subscribeBy(
                onError = {
                    logPushReceivedExperienceFailed(it)
                    reportNonFatalError(it)
                },
                onSuccess = { data ->
                    pushTrackEventLogger.logPushToBeDisplayed(pushNotification)
                    notificationManager.notify(data.second(), type.id, data.first())
                    if (pushNotification.shouldBeBundled && isDeviceOnOrAbove(N)) {
                        // The summary is posted after the child, and its own subscription logs the
                        // success, so success is not logged twice here.
                        bundleNotificationsFor(pushNotification)
                    } else {
                        // Non-bundled pushes, and any push on devices below N, finish here with no
                        // summary.
                        logPushReceivedExperienceSuccess()
                    }
                })

        // Kept so a build still in flight can be disposed by unSubscribeAllSubscriptions.
        onDestroyCompositeDisposable += notification
    }

    private fun maybeMapNotification(pushNotification: PushNotification): Maybe<Pair<Notification, String>> {
        // A null iconUrl is replaced before loading, and the loaded bitmap is then passed to the
        // builder function.
        return loadNotificationIcon(context, pushNotification.iconUrl ?: "")
            .flatMap(buildNotification(pushNotification))
    }

    override fun unSubscribeAllSubscriptions() {
        // Disposing first stops pending builds from posting after the cancelAll that follows.
        onDestroyCompositeDisposable.clear()
        notificationManager.cancelAll()
    }

    /**
     * Removes active pushes that do have a match among the given cloud notifications; count is
     * used for its side effect. For example, with three active pushes of which two match, two are
     * cancelled and 2 is logged.
     */
    override fun cancel(cloudNotifications: List<CloudNotification>) {
        val activePushNotifications = getActivePushNotifications()
        val toBeCancelled = activePushNotifications.count {
            val (pushNotification, statusBarNotification) = it
            if (notificationMatchProvider.cnMatchExistsFor(pushNotification, cloudNotifications)) {
                cancel(statusBarNotification)
                true
            } else false
        }
        if (toBeCancelled > 0) {
            pushTrackEventLogger.logPushesClearedBySyncEvent(toBeCancelled)
        }
    }

    /**
     * The inverse of cancel: keeps matched pushes and removes every active push that has no
     * matching cloud notification.
     */
    override fun cancelClearedNotifications(cloudNotifications: List<CloudNotification>) {
        val activePushNotifications = getActivePushNotifications()
        val toBeCancelled = activePushNotifications.count {
            val (pushNotification, statusBarNotification) = it
            if (!notificationMatchProvider.cnMatchExistsFor(pushNotification, cloudNotifications)) {
                cancel(statusBarNotification)
                true
            } else false
        }
        if (toBeCancelled > 0) {
            pushTrackEventLogger.logPushesClearedBySyncEvent(toBeCancelled)
        }
    }

    override fun cancelAll() {
        // The size is taken before cancelling because the active list is empty afterwards; it
        // counts every active entry, summaries included.
        val count = notificationManager.activeNotifications.size
        notificationManager.cancelAll()
        if (count > 0) {
            pushTrackEventLogger.logPushesClearedBySyncEvent(count)
        }
    }

    /**
     * Pairs each active notification with the PushNotification decoded from its extras and drops
     * entries whose extras do not decode.
     */
    private fun getActivePushNotifications() = notificationManager
        .activeNotifications
        .mapNotNull {
            val extra = it.notification.extras
            PushNotification.fromBundle(extra)?.let { push -> push to it }
        }

    private fun cancel(statusBarNotification: StatusBarNotification) {
        // Tag and id must both match what notify used, which is the push id and the type id.
        notificationManager.cancel(statusBarNotification.tag, statusBarNotification.id)
        // Each child removal can leave a summary with no children, so summaries are re-checked
        // after every cancel.
        cancelEmptyGroupNotifications()
    }

    private fun cancelEmptyGroupNotifications() {
        val sumNotifications = notificationManager.activeNotifications
            .filter { it.tag == SUMMARY_NOTIFICATION_TAG }

        for (sumNotification in sumNotifications) {
            // A group of size 1 holds only the summary itself. A summary with two children counts
            // 3 and stays; after both children are gone it counts 1 and is cancelled.
            val sumNotificationGroup = notificationManager.activeNotifications.filter { it.groupKey == sumNotification.groupKey }
            if (sumNotificationGroup.size == 1) {
                notificationManager.cancel(sumNotification.tag, sumNotification.id)
            }
        }
    }

    override fun isPushEnabled() = NotificationManagerCompat.from(context).areNotificationsEnabled()

    /**
     * Used in flatMap after the icon loads; when createRequestFor returns null the result is
     * Maybe.empty and the push is dropped.
     */
    private fun buildNotification(pushNotification: PushNotification): Function<Bitmap, Maybe<Pair<Notification, String>>> =
        Function { largeNotificationIcon: Bitmap ->
            createRequestFor(pushNotification)
                ?.let { request ->
                    buildNotification(pushNotification, request)
                        .apply {
                            setLargeIcon(largeNotificationIcon)
                            setStyle(NotificationCompat.BigTextStyle().bigText(pushNotification.description))
                            // Dismissal is reported through NotificationDismissedReceiver with the
                            // push's data attached.
                            setDeleteIntent(createOnDismissedIntentFor(context, pushNotification))
                            val bundle = Bundle().apply {
                                // These extras let getActivePushNotifications rebuild the
                                // PushNotification from the status bar later.
                                addExtra(pushNotification)
                            }
                            addExtras(bundle)
                            // Actions are added last, onto the same builder.
                            buildNotificationActions(this@apply, pushNotification)
                        }
                        .run { setAlertPreferences(this).toMaybe() }
                        .map { Pair(it.build(), pushNotification.id) }
                }
                ?: Maybe.empty()
        }

    /**
     * Comment pushes get like and reply actions, and the reply carries a text input. All other
     * pushes get like and save actions routed by action string to NotificationActionService.
     */
    @VisibleForTesting
    internal fun buildNotificationActions(builder: NotificationCompat.Builder, pushNotification: PushNotification) {
        if (pushNotification.isComment) {
            createAction(builder, R.string.notification_push_like, "COMMENT_LIKE_KEY", pushNotification, commentLikeAction)
            createAction(builder, R.string.notification_push_reply, "REPLY_KEY", pushNotification, replyAction, hasInput = true)
        } else {
            createAction(builder, R.string.notification_push_like, "LIKE_KEY", pushNotification, "com.atlassian.android.confluence.core.ACTION_LIKE")
            createAction(builder, R.string.notification_push_save, "SAVE_KEY", pushNotification, "com.atlassian.android.confluence.core.ACTION_SAVE")
        }
    }

    private fun createAction(
        builder: NotificationCompat.Builder,
        @StringRes labelRes: Int,
        resultKey: String,
        pushNotification: PushNotification,
        action: String,
        hasInput: Boolean = false
    ) {
        // Each action gets a fresh request code, so FLAG_UPDATE_CURRENT does not make two actions
        // share one PendingIntent.
        val pendingIntent = pendingIntentActionFor(context, action, pushNotification)
        val label = context.getString(labelRes)

        // Remote input is attached only on N and above; below N the reply action opens its service
        // intent without an input field.
        if (isDeviceOnOrAbove(N)) {
            val actionBuilder = NotificationCompat.Action.Builder(0, label, pendingIntent)

            if (hasInput) {
                val remoteInput = RemoteInput.Builder(resultKey)
                    .setLabel(label)
                    .build()
                actionBuilder.addRemoteInput(remoteInput)
            }

            builder.addAction(actionBuilder.build())
        } else {
            builder.addAction(NotificationCompat.Action.Builder(0, label, pendingIntent).build())
        }
    }

    private fun bundleNotificationsFor(pushNotification: PushNotification) {
        val pageId = pushNotification.pageId
        val pushNotificationId = pushNotification.id
        val pushCategory = pushNotification.category
        val contentType = pushNotification.contentType

        // The summary opens the page by id, marked as an external origin and carrying the push
        // event for tracking.
        val pushEvent = PushNotificationEvent(pushNotificationId, pushCategory, contentType)
        val request = ViewPageRequest.IdBasedRequest(
            pageId,
            origin = ViewPageRequest.ViewPageOrigin.External,
            pushNotificationEvent = pushEvent
        )
        // The summary uses the same group as its child, because groupIdOf returns the page id for
        // bundled pushes.
        val bundledNotification = buildNotification(pushNotification, request, isGroupSummary = true)

        // On pre-O devices this runs the throttle check again. The child's call has just updated
        // lastNotificationTime, so the summary is measured against that moment.
        val summaryDisposable = setAlertPreferences(bundledNotification)
            .map(NotificationCompat.Builder::build)
            .compose(applySingleSchedulers())
            .subscribeBy(
                onError = {
                    logPushReceivedExperienceFailed(it)
                    crashDuringDev()
                    reportNonFatalError(it)
                },
                onSuccess = {
                    logPushReceivedExperienceSuccess()
                    notificationManager.notify(SUMMARY_NOTIFICATION_TAG, summaryNotificationIdOf(pushNotification), it)
                }
            )

        // Tracked with the child subscriptions so it is disposed on teardown as well.
        onDestroyCompositeDisposable += summaryDisposable
    }

    @VisibleForTesting
    internal fun buildNotification(
        pushNotification: PushNotification,
        request: ViewPageRequest,
        isGroupSummary: Boolean = false
    ): NotificationCompat.Builder {
        // Tapping the notification opens ViewPageActivity for the request on top of its parent
        // stack.
        val contentIntent = createContentIntentFor(context, request, pushNotification.id)
        // Below O the channel id is empty, and NotificationCompat ignores it there.
        val builder = NotificationCompat.Builder(context, getChannelId(pushNotification.category))

        builder.setSmallIcon(R.drawable.ic_notification)
        builder.setContentTitle(pushNotification.title)
        builder.setContentText(pushNotification.description)
        builder.setColor(context.themeAttributeColorFor(R.attr.colorPrimary).value)
        builder.setContentIntent(contentIntent)
        // Auto-cancel removes the notification when it is tapped, and pushes removed this way no
        // longer appear to the cancel methods.
        builder.setAutoCancel(true)
        builder.setOnlyAlertOnce(true)
        builder.setGroup(groupIdOf(pushNotification))
        // Only bundleNotificationsFor passes true, so only the summary is marked as the group
        // summary.
        builder.setGroupSummary(isGroupSummary)
        // Within a bundled group only the summary sounds or vibrates. setOnlyAlertOnce also keeps updates
        // with the same tag and id from alerting again.
        builder.setGroupAlertBehavior(
            if (pushNotification.shouldBeBundled) NotificationCompat.GROUP_ALERT_SUMMARY else NotificationCompat.GROUP_ALERT_ALL
        )

        return builder
    }

    // Before Oreo sound and vibration come from the app settings; alerts within the timeout stay silent.
    @VisibleForTesting
    internal fun setAlertPreferences(builder: NotificationCompat.Builder): Single<NotificationCompat.Builder> {
        // From O on, sound and vibration are governed by the notification channel, so the builder
        // passes through unchanged.
        return if (isDeviceOnOrAbove(O)) {
            Single.just(builder)
        } else {
            // Throttled means the previous notification came within the timeout. For example, with
            // a timeout of 5000 ms and a last time of 1000, a notification at 4000 is silent and
            // one at 7000 alerts.
            settingsProvider.settingsPrefs()
                .map { settings ->
                    val isThrottled = System.currentTimeMillis() < (appPrefs.lastNotificationTime + SOUND_VIBRATE_TIMEOUT_MS)
                    // DEFAULT_SOUND is always masked out because sound is set explicitly below.
                    // Vibration stays in the defaults only when it is enabled and not throttled;
                    // otherwise DEFAULT_VIBRATE is also removed and an explicit pattern is set.
                    val vibrationSetting = (if (settings.isVibrate && !isThrottled) {
                        NotificationCompat.DEFAULT_ALL
                    } else {
                        builder.setVibrate(DISABLED_VIBRATION_PATTERN)
                        NotificationCompat.DEFAULT_ALL and NotificationCompat.DEFAULT_VIBRATE.inv()
                    }) and NotificationCompat.DEFAULT_SOUND.inv()

                    if (isThrottled) {
                        builder.setSound(null)
                    } else {
                        builder.setSound(settings.ringtoneUri)
                    }

                    // The time is stored on every call, throttled or not, so a steady stream of
                    // pushes keeps renewing the silent window.
                    appPrefs.lastNotificationTime = System.currentTimeMillis()
                    builder.setDefaults(vibrationSetting)
                }
        }
    }

    private fun pendingIntentActionFor(context: Context, action: String, pushNotification: PushNotification): PendingIntent {
        // A service PendingIntent with a new request code each time, so the extras of one push
        // never overwrite another's.
        return PendingIntent.getService(
            context,
            RequestCodeGenerator.nextRequestCode(),
            getNotificationIntent(context, action, pushNotification.pageId, pushNotification.id, pushNotification.commentId),
            PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    @TargetApi(O)
    private fun getChannelId(pushEventCategory: String): String = if (isDeviceOnOrAbove(O)) {
        Channel.getChannelForCategory(NotificationCategory.from(pushEventCategory))
    } else {
        null
    }?.getId(instanceKey).orEmpty()

    /**
     * Bundled pushes are grouped by page id, so all pushes for page 42 share group "42". Other
     * pushes use the hash of their own id, giving each one its own group.
     */
    fun groupIdOf(pushNotification: PushNotification): String {
        val pageId = pushNotification.pageId.toString()
        val notificationId = pushNotification.id.hashCode().toString()
        return if (pushNotification.shouldBeBundled) pageId else notificationId
    }

    companion object {

        @VisibleForTesting
        fun getNotificationIntent(
            context: Context,
            action: String,
            pageId: Long,
            notificationId: String,
            commentId: Long?
        ): Intent {
            // The service reads the page, notification and comment ids from these extras;
            // commentId may be null for non-comment pushes.
            return Intent(context, NotificationActionService::class.java)
                .setAction(action)
                .putExtra("EXTRA_PAGE_ID", pageId)
                .putExtra("EXTRA_NOTIFICATION_ID", notificationId)
                .putExtra("EXTRA_COMMENT_ID", commentId)
        }

        @VisibleForTesting
        fun createContentIntentFor(
            context: Context,
            request: ViewPageRequest,
            pushNotificationId: String
        ): PendingIntent {
            val contentIntent: Intent = ViewPageActivity.getIntent(context, request)
            // Using the push id as the action makes the intents differ under Intent equality, so
            // pushes are not merged into one PendingIntent.
            contentIntent.action = pushNotificationId
            contentIntent.putExtra("EXTRA_PUSH_NOTIFICATION", pushNotificationId)
            val taskStackBuilder = TaskStackBuilder.create(context)
            taskStackBuilder.addNextIntentWithParentStack(contentIntent)

            // The request code comes from the shared generator, and the flags are 0.
            return taskStackBuilder.getPendingIntent(RequestCodeGenerator.nextRequestCode(), 0)!!
        }

        fun createOnDismissedIntentFor(
            context: Context,
            pushNotification: PushNotification
        ) = Intent(context, NotificationDismissedReceiver::class.java)
            .apply { NotificationDismissedReceiver.putExtras(this, pushNotification) }
            .let {
                // The request code is the hash of the push id, so reposting the same push reuses
                // and updates its dismiss PendingIntent.
                PendingIntent.getBroadcast(context.applicationContext, pushNotification.id.hashCode(), it, PendingIntent.FLAG_UPDATE_CURRENT)
            }
    }
}
