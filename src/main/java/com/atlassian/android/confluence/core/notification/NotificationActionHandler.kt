/*
 * Contract for handling a notification action intent, reporting asynchronously whether it was
 * handled.
 */
package com.atlassian.android.confluence.core.notification

import android.content.Intent

import io.reactivex.Observable

private const val TAG = "NotificationActionHandler"

interface NotificationActionHandler {
    fun handleAction(intent: Intent): Observable<Boolean>
}
