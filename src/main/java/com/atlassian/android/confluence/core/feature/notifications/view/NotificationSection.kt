/*
 * Date-range bucket of notifications together with their ids. Equality and hash use only the type,
 * so two sections of the same type match even if their contents differ.
 */
package com.atlassian.android.confluence.core.feature.notifications.view

import com.atlassian.android.confluence.core.feature.notifications.data.model.Notification
import org.joda.time.DateTime

data class NotificationSection(
    val notifications: List<Notification>,
    val type: NotificationSectionType,
    val startDate: DateTime,
    val endDate: DateTime,
    val notificationIds: Set<Long>
) {
    // Sections are identified by their type only
    override fun equals(other: Any?) = type == (other as? NotificationSection)?.type
    override fun hashCode() = type.hashCode()
    /**
     * Lists every constructor field in the data class form.
     */
    override fun toString(): String {
        return "NotificationSection(" +
                "notifications=$notifications," +
                " type=$type," +
                " startDate=${startDate}," +
                " endDate=$endDate," +
                " notificationIds=$notificationIds" +
                ")"
    }
}
