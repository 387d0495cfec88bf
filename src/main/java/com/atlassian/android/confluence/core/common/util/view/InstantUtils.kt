/*
 * Each check compares the instant with the start of a day, in the default time zone, counted back
 * from the given date; minusDays(6) spans seven days including today, and minusDays(29) spans
 * thirty.
 */
package com.atlassian.android.confluence.core.common.util.view

import org.joda.time.Instant
import org.joda.time.LocalDate

fun Instant.isToday(date: LocalDate) = isAfter(date.toDateTimeAtStartOfDay())

fun Instant.isFromYesterdayTillToday(date: LocalDate) = isAfter(date.minusDays(1).toDateTimeAtStartOfDay())

fun Instant.isFromLastWeekTillToday(date: LocalDate) = isAfter(date.minusDays(6).toDateTimeAtStartOfDay())

fun Instant.isFromLastMonthTillToday(date: LocalDate) = isAfter(date.minusDays(29).toDateTimeAtStartOfDay())

fun Instant.isMoreThanAMonthOld(date: LocalDate) = isBefore(date.minusDays(29).toDateTimeAtStartOfDay())
