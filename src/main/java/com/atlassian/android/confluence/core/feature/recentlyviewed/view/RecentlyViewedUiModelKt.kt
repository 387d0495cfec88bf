/*
 * Picks a date section for a recently viewed item from its last-seen instant and today's date, and
 * returns the section's enum name as a string key.
 */
@file:JvmName("RecentlyViewedUiModelKt")

package com.atlassian.android.confluence.core.feature.recentlyviewed.view

import com.atlassian.android.confluence.core.common.util.view.isFromLastMonthTillToday
import com.atlassian.android.confluence.core.common.util.view.isFromLastWeekTillToday
import com.atlassian.android.confluence.core.common.util.view.isFromYesterdayTillToday
import com.atlassian.android.confluence.core.common.util.view.isToday

import org.joda.time.Instant
import org.joda.time.LocalDate

fun getSectionForItem(lastSeenDate: Instant): String {
    // LocalDate.now() reads today in the default time zone.
    val date = LocalDate.now()
    // The first matching check wins; with no match the item falls into MORE_THAN_A_MONTH_AGO.
    return when {
        isToday(lastSeenDate, date) -> RecentsSectionType.TODAY.name
        isFromYesterdayTillToday(lastSeenDate, date) -> RecentsSectionType.YESTERDAY.name
        isFromLastWeekTillToday(lastSeenDate, date) -> RecentsSectionType.THIS_WEEK.name
        isFromLastMonthTillToday(lastSeenDate, date) -> RecentsSectionType.THIS_MONTH.name
        else -> RecentsSectionType.MORE_THAN_A_MONTH_AGO.name
    }
}
