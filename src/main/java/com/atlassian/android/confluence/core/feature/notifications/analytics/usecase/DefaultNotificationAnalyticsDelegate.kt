package com.atlassian.android.confluence.core.feature.notifications.analytics.usecase

/**
 * Same string as FilterNotifications.name, so keep both equal.
 */
private const val FILTER_NOTIFICATIONS = "filter-notifications"
private const val OLD_FILTER = "oldFilter"
private const val NEW_FILTER = "newFilter"
