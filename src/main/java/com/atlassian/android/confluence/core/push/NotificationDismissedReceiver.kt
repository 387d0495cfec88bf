/*
 * Handles the broadcast sent when a push notification is dismissed by resolving the account scope,
 * injecting its dependencies, logging a cleared event and marking the notification read. The
 * notification travels in the intent extras, written by putExtras and read back by
 * getPushNotification under the same key. If the account scope cannot be obtained, nothing is
 * injected and only an error is logged.
 */
package com.atlassian.android.confluence.core.push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.atlassian.android.confluence.core.app.accountComponentResolver
import com.atlassian.android.confluence.core.common.error.ErrorAction
import com.atlassian.android.confluence.core.common.error.ErrorDispatcher
import com.atlassian.android.confluence.core.common.helper.rx.SchedulerProvider
import com.atlassian.android.confluence.core.common.util.rx.subscribeWithErrorHandling
import com.atlassian.android.confluence.core.di.rx.qualifier.Io
import com.atlassian.android.confluence.core.di.rx.qualifier.Main
import com.atlassian.android.confluence.core.feature.notifications.analytics.usecase.PushTrackEventLogger
import com.atlassian.android.confluence.core.model.provider.notification.NotificationProvider
import com.atlassian.android.confluence.core.push.data.PushNotification
import com.atlassian.mobilekit.appchrome.promoteToScope
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

import io.reactivex.Scheduler

private const val TAG = "NotificationDismissedReceiver"

/**
 * BroadcastReceiver to mark a push notification as read when it is cleared from the device
 */
class NotificationDismissedReceiver : BroadcastReceiver(), SchedulerProvider {

    /**
     * Like the other lateinit fields, this is set only by the scope's inject call in onReceive,
     * and reading it before that throws UninitializedPropertyAccessException.
     */
    internal lateinit var pushTrackEventLogger: PushTrackEventLogger

    lateinit var cloudNotificationProvider: NotificationProvider

    lateinit var errorDispatcher: ErrorDispatcher

    @Io
    override lateinit var ioScheduler: Scheduler

    @Main
    override lateinit var mainScheduler: Scheduler

    override fun onReceive(context: Context?, intent: Intent?) {
        promoteToScope(
            accountComponentResolver,
            continuation = { scope ->
                scope.get().inject(this)
                handleReceive(intent)
            },
            error = ::handleReceiveError
        )
    }

    fun handleReceive(intent: Intent?) {
        val notification = getPushNotification(intent)

        // A missing or wrongly typed extra is logged, and the broadcast is dropped without marking
        // anything read.
        if (notification == null) {
            Sawyer.safe.wtf(TAG, null, "NotificationDismissedReceiver was instantiated with no PN intent extra")

            return
        }

        pushTrackEventLogger.logPushClearedEvent(notification)

        // Errors from marking the notification read are passed to the error dispatcher with the
        // dontReport action.
        cloudNotificationProvider.markAsRead(notification)
            .compose(applyCompletableSchedulers())
            .subscribeWithErrorHandling(errorDispatcher, ErrorAction::dontReport)
    }

    private fun handleReceiveError(error: Throwable) {
        Sawyer.unsafe.wtf(
            TAG, error,
            "Unable to receive notificationDismissed, cannot obtain user scope. " +
                "Received error of type ${error::class.java}"
        )
    }

    companion object {
        fun putExtras(intent: Intent, pushNotification: PushNotification) {
            intent.putExtra(PUSH_NOTIFICATION, pushNotification)
        }

        private const val PUSH_NOTIFICATION = "pushNotification"

        fun getPushNotification(intent: Intent?): PushNotification? =
            intent?.extras?.get(PUSH_NOTIFICATION) as? PushNotification
    }
}
