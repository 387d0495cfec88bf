/*
 * Closed set of hide and unhide requests for notification list items.
 */
package com.atlassian.android.confluence.core.feature.notifications.view

sealed class NotificationHideEvent
