/*
 * Defines a hide-event subtype that carries one notification section.
 */
package com.atlassian.android.confluence.core.feature.notifications.view

/**
 * As a data class, events with equal sections compare equal.
 */
data class UnhideNotificationSection(
    val section: NotificationSection
) : NotificationHideEvent()
