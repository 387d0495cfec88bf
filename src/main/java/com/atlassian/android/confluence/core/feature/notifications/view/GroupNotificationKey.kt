package com.atlassian.android.confluence.core.feature.notifications.view

/**
 * Names a group of notifications: one page within one date section. Sections are equal by type,
 * so the key stays the same when the section's notifications change.
 */
data class GroupNotificationKey(val pageId: Long, val section: NotificationSection)
