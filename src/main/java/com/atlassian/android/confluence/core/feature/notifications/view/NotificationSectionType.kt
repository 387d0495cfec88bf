/*
 * Date buckets in order, whose ordinal also indexes the heading titles.
 */
package com.atlassian.android.confluence.core.feature.notifications.view

enum class NotificationSectionType {
    TODAY,
    YESTERDAY,
    LAST_WEEK,
    LAST_MONTH,
    MORE_THAN_A_MONTH_AGO
}
