/*
 * A NotificationHideEvent carrying line items; equality and hashing follow the list.
 */
package com.atlassian.android.confluence.core.feature.notifications.view

data class HideDirectNotifications(val list: List<NotificationLineItem>) : NotificationHideEvent()
