/*
 * Event carrying a whole notification section to be hidden.
 */
package com.atlassian.android.confluence.core.feature.notifications.view

data class HideNotificationSection(val section: NotificationSection) : NotificationHideEvent()
