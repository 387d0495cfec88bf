/*
 * Exposes the notification id carried by an in-app push action result.
 */
package com.atlassian.android.confluence.core.notification

val PushActionResult.PushActionInApp.notificationId: String
    get() = actionDetails.notificationId
