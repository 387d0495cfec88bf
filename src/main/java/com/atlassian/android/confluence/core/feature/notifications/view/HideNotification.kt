/*
 * Event asking that one notification line item be hidden from the list.
 */
package com.atlassian.android.confluence.core.feature.notifications.view

data class HideNotification(val item: NotificationLineItem) : NotificationHideEvent()
