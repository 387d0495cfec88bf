/*
 * An IntentService that receives notification action intents and handles each one synchronously on
 * its worker thread. It resolves the account-scoped component for the intent and delegates to that
 * component's notification action handler. It then blocks for the first emitted value and logs it.
 */
package com.atlassian.android.confluence.core.notification

import android.annotation.SuppressLint
import android.app.IntentService
import android.content.Intent

import com.atlassian.android.confluence.core.app.accountComponentResolver
import com.atlassian.mobilekit.appchrome.promoteToScopeAsSingle
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

class NotificationActionService : IntentService(NotificationActionService::class.java.simpleName) {

    override fun onHandleIntent(intent: Intent?) {
        if (intent == null) {
            Sawyer.safe.wtf(TAG, null, "Unable to handle intent is null.")
            return
        }
        Sawyer.safe.d(TAG, "onHandleIntent: action received: [%1s]", intent.action)
        handleNotificationActions(intent)
    }

    @SuppressLint("CheckResult")
    private fun handleNotificationActions(intent: Intent) {
        val actionPerformedObservable = this.promoteToScopeAsSingle(intent, resolver = accountComponentResolver)
            .flatMapObservable { it.notificationActonHandler.handleAction(intent) }
        // Blocking holds the worker thread until the action resolves. An error becomes false, and
        // so does a stream that completes empty.
        val actionPerformed = actionPerformedObservable.onErrorReturnItem(false).blockingFirst(false)
        Sawyer.safe.d(TAG, "onHandleIntent: action performed successfully: [$actionPerformed]")
    }
}

private const val TAG = "NotificationActionService"
