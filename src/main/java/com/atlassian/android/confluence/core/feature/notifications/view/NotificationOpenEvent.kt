/*
 * Closed set of requests to open something from the notifications list.
 */
package com.atlassian.android.confluence.core.feature.notifications.view

sealed class NotificationOpenEvent
