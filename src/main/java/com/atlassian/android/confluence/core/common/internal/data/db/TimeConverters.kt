/*
 * Converts Joda Instants to and from database strings using the shared print and parse formatters.
 */
package com.atlassian.android.confluence.core.common.internal.data.db

import com.atlassian.android.confluence.core.common.util.crashDuringDev
import org.joda.time.Instant

class TimeConverters {

    fun fromTime(value: String?): Instant? =
        try {
            value?.let { parseFormatter.parseDateTime(value).toInstant() }
        } catch (e: IllegalArgumentException) {
            crashDuringDev(e)
            null
        }

    fun toTime(instant: Instant?): String? = instant?.let { printFormatter.print(instant) }
}
