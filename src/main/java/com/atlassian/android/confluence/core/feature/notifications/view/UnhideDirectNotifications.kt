/*
 * A NotificationHideEvent like HideDirectNotifications, wrapping line items compared by value.
 */
package com.atlassian.android.confluence.core.feature.notifications.view

data class UnhideDirectNotifications(val list: List<NotificationLineItem>) : NotificationHideEvent()
