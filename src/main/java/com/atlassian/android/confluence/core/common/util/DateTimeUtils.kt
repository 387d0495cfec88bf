/*
 * Formats elapsed time into localized labels, with separate singular strings for one minute, hour
 * and day, and falls back to the platform relative span after a week. It also hashes a DateTime by
 * its instant.
 */
package com.atlassian.android.confluence.core.common.util

import android.content.Context
import android.text.format.DateUtils

import com.atlassian.android.confluence.core.base.R

import org.joda.time.DateTime
import org.joda.time.Period

object DateTimeUtils {

    /**
     * Millisecond thresholds; each TWO_ value marks where the singular strings end and the plural
     * ones begin.
     */
    private const val ONE_MINUTE = 60 * 1000L // one second is 1000ms
    private const val TWO_MINUTES = 60 * 1000L * 2 // one minute is 60 seconds
    private const val ONE_HOUR = 60 * 1000L * 60 // 60 minutes
    private const val TWO_HOURS = 60 * 1000L * 60 * 2 // 2 hours
    private const val ONE_DAY = 3600 * 1000L * 24 // 24 hours
    private const val TWO_DAYS = 3600 * 1000L * 24 * 2 // 2 days
    private const val ONE_WEEK = 3600 * 1000L * 24 * 7 // seven days

    @JvmOverloads
    fun formattedTimeSince(dateTime: DateTime, context: Context, withAgoPostfix: Boolean = false): String {
        val currentTime = DateTime.now()
        val timeSince = Period(dateTime, currentTime)
        val millis = currentTime.millis - dateTime.millis
        val agoPostfix = if (withAgoPostfix) " ${context.getString(R.string.date_ago)}" else ""
        return when {
            millis < ONE_MINUTE -> context.getString(R.string.date_just_now)
            millis < TWO_MINUTES -> context.getString(R.string.date_min, 1, agoPostfix)
            millis < ONE_HOUR -> context.getString(R.string.date_mins, timeSince.minutes, agoPostfix)
            millis < TWO_HOURS -> context.getString(R.string.date_hour, 1, agoPostfix)
            millis < ONE_DAY -> context.getString(R.string.date_hours, timeSince.hours, agoPostfix)
            millis < TWO_DAYS -> context.getString(R.string.date_day, 1, agoPostfix)
            millis < ONE_WEEK -> context.getString(R.string.date_days, timeSince.days, agoPostfix)
            else -> DateUtils.getRelativeTimeSpanString(dateTime.millis, currentTime.millis, DateUtils.MINUTE_IN_MILLIS).toString()
        }
    }

    /**
     * Folds the epoch millis the way Long.hashCode does, so equal instants hash equally whatever
     * their zone or chronology.
     */
    fun hashCode(dateTime: DateTime): Int {
        return (dateTime.millis xor (dateTime.millis ushr 32)).toInt()
    }
}
