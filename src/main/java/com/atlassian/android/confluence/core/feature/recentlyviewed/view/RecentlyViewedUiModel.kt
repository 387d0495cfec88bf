/*
 * Maps the instant an item was last seen to the name of a recents section, so items can be grouped
 * by the returned string.
 */
package com.atlassian.android.confluence.core.feature.recentlyviewed.view

import com.atlassian.android.confluence.core.common.util.view.isFromLastMonthTillToday
import com.atlassian.android.confluence.core.common.util.view.isFromLastWeekTillToday
import com.atlassian.android.confluence.core.common.util.view.isFromYesterdayTillToday
import com.atlassian.android.confluence.core.common.util.view.isToday

import org.joda.time.Instant
import org.joda.time.LocalDate

fun getSectionForItem(lastSeenDate: Instant): String {

    // Today is read once, so every check below compares against the same date.
    val today = LocalDate.now()

    // The first true branch wins, so the order of these checks decides the section when more than
    // one would match.
    return when {

        lastSeenDate.isToday(today) -> RecentsSectionType.TODAY.name

        lastSeenDate.isFromYesterdayTillToday(today) -> RecentsSectionType.YESTERDAY.name

        lastSeenDate.isFromLastWeekTillToday(today) -> RecentsSectionType.THIS_WEEK.name

        lastSeenDate.isFromLastMonthTillToday(today) -> RecentsSectionType.THIS_MONTH.name

        else -> RecentsSectionType.MORE_THAN_A_MONTH_AGO.name
    }

}
