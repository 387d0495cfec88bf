@file:JvmName("TimeConvertersKt")

package com.atlassian.android.confluence.core.common.internal.data.db

import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import org.joda.time.format.DateTimeFormatterBuilder
import org.joda.time.format.ISODateTimeFormat

/**
 * The formatter used when saving the time to the database
 *
 * Prints time in UTC YYYY-MM-DD HH:mm:ss format, e.g. "2017-10-27 05:19:02"
 */
internal val printFormatter: DateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")

/**
 * The formatter used when parsing the time from the database
 */
internal val parseFormatter: DateTimeFormatter =
    dateTimeOptionalTParser().withZoneUTC()

/**
 * A DateTimeParser that can handle either `fullDate + 'T' + fullTimeNoMillis` or `fullDate + ' ' + fullTimeNoMillis`
 */
fun dateTimeOptionalTParser(): DateTimeFormatter {
    // Matches the single space that printFormatter writes between date and time.
    val parser =
        DateTimeFormatterBuilder().appendLiteral(' ').toParser()
    // Both parts are optional and read as UTC, so "2017-10-27T05:19:02", "2017-10-27 05:19:02" and
    // a bare "2017-10-27" all parse.
    return DateTimeFormatterBuilder().append(ISODateTimeFormat.localDateParser())
        .appendOptional(parser)
        .appendOptional(ISODateTimeFormat.timeParser().parser)
        .toFormatter()
}
