/*
 * Event asking that one hidden line item be shown again.
 */
package com.atlassian.android.confluence.core.feature.notifications.view

data class UnhideNotification(val item: NotificationLineItem) : NotificationHideEvent()
