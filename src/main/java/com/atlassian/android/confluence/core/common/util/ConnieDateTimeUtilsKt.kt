/*
 * Builds localized "time since" labels from a Joda DateTime up to now, in a compact form and a
 * pluralized friendly form. Both pick the largest unit the elapsed millis reach and show one
 * Period field, and future or sub-minute times give the just-now string.
 */
@file:JvmName("ConnieDateTimeUtilsKt")

package com.atlassian.android.confluence.core.common.util

import android.content.Context
import android.content.res.Resources
import android.text.format.DateUtils

import com.atlassian.android.confluence.core.base.R

import org.joda.time.DateTime
import org.joda.time.Period
import org.joda.time.Weeks

/**
 * withAgoPostfix prepends a space to the ago string and passes it as the second format argument;
 * 90 minutes hits the hour branch with Period hours 1.
 */
fun getShortFormatTimeSince(dateTime: DateTime, context: Context, withAgoPostfix: Boolean = false): String {
    val currentTime = DateTime.now()
    val timeSince = Period(dateTime, currentTime)
    val millis = currentTime.millis - dateTime.millis
    val agoPostfix = if (withAgoPostfix) " ${context.getString(R.string.date_ago)}" else ""
    return when {
        millis < DateUtils.MINUTE_IN_MILLIS -> context.getString(R.string.date_just_now)
        millis < DateUtils.HOUR_IN_MILLIS -> context.getString(R.string.date_min_short_format, timeSince.minutes, agoPostfix)
        millis < DateUtils.DAY_IN_MILLIS -> context.getString(R.string.date_hour_short_format, timeSince.hours, agoPostfix)
        // Past a week, weeksBetween is used because Period's own weeks field excludes whole
        // months.
        millis < DateUtils.WEEK_IN_MILLIS -> context.getString(R.string.date_day_short_format, timeSince.days, agoPostfix)
        else -> context.getString(R.string.date_week_short_format, Weeks.weeksBetween(dateTime, currentTime).weeks, agoPostfix)
    }
}

/**
 * Approximate month and year lengths that set the friendly form's week-to-month and month-to-year
 * cutoffs.
 */
const val DAYS_IN_MONTH = 30
const val DAYS_IN_YEAR = 365

fun getFriendlyFormatTimeSince(dateTime: DateTime, context: Context, resources: Resources): String {
    val currentTime = DateTime.now()
    val timeSince = Period(dateTime, currentTime)
    val millis = currentTime.millis - dateTime.millis

    val agoSuffix = context.getString(R.string.date_ago)
    return when {
        millis < DateUtils.MINUTE_IN_MILLIS -> context.getString(R.string.date_just_now)
        // Each count is passed twice, first to choose the plural form and then as the format
        // argument.
        millis < DateUtils.HOUR_IN_MILLIS -> resources.getQuantityString(R.plurals.date_min_friendly_format, timeSince.minutes, timeSince.minutes, agoSuffix)
        millis < DateUtils.DAY_IN_MILLIS -> resources.getQuantityString(R.plurals.date_hour_friendly_format, timeSince.hours, timeSince.hours, agoSuffix)
        millis < DateUtils.WEEK_IN_MILLIS -> resources.getQuantityString(R.plurals.date_day_friendly_format, timeSince.days, timeSince.days, agoSuffix)
        millis < DAYS_IN_MONTH * DateUtils.DAY_IN_MILLIS -> resources.getQuantityString(R.plurals.date_week_friendly_format, timeSince.weeks, timeSince.weeks, agoSuffix)
        // coerceAtLeast(1) keeps counts at one or more, so Jan 1 to Jan 31 (Period months 0) shows
        // 1 month; the year branch does the same.
        millis < DAYS_IN_YEAR * DateUtils.DAY_IN_MILLIS -> resources.getQuantityString(R.plurals.date_month_friendly_format, timeSince.months.coerceAtLeast(1), timeSince.months.coerceAtLeast(1), agoSuffix)
        else -> resources.getQuantityString(R.plurals.date_year_friendly_format, timeSince.years.coerceAtLeast(1), timeSince.years.coerceAtLeast(1), agoSuffix)
    }
}
