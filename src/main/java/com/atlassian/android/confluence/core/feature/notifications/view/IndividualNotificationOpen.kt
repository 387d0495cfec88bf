/*
 * Event asking to open the single notification it carries.
 */
package com.atlassian.android.confluence.core.feature.notifications.view

import com.atlassian.android.confluence.core.feature.notifications.data.model.Notification

data class IndividualNotificationOpen(val notification: Notification) : NotificationOpenEvent()
