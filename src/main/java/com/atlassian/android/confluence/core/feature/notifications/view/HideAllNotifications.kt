/*
 * Data-free singleton hide event that targets every notification at once.
 */
package com.atlassian.android.confluence.core.feature.notifications.view

object HideAllNotifications : NotificationHideEvent()
