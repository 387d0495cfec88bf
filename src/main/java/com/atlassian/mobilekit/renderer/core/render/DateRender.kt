package com.atlassian.mobilekit.renderer.core.render

import android.text.Editable
import android.text.Spannable
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.renderer.core.TypeRender
import com.atlassian.mobilekit.renderer.core.BaseRenderer
import com.atlassian.mobilekit.renderer.core.render.span.DateSpan
import com.atlassian.mobilekit.renderer.nativerenderer.R
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

/**
 * Renders a date node from its millisecond timestamp attribute. Outside an action item the date is
 * printed in full. Inside one, marked by IsInsideActionMarker metadata, it is printed relative to
 * today, and dates before today's start are flagged as past for DateSpan.
 */
class DateRender(renderConfig: BaseRenderer) : TypeRender(renderConfig) {
    companion object {
        private val FULL_DATE_FORMAT = DateTimeFormat.forPattern("d MMM YYYY")
        private val DAY_OF_WEEK_FORMAT = DateTimeFormat.forPattern("EEEE")
        private val DATE_AND_MONTH_FORMAT = DateTimeFormat.forPattern("EEE, dd MMM")
    }

    override fun end(out: Editable, content: Content) {
        val timestampString = with(Content) { content.getAttrAsString("timestamp") }
        // A missing or non-numeric timestamp makes toLong throw, which aborts rendering of this
        // node.
        val timestamp = timestampString.toLong()
        val insideActionMarker = with(Content) { content.getMetadata(IsInsideActionMarker::class.java) }
        val isInsideAction = insideActionMarker != null
        val newDate = FULL_DATE_FORMAT.print(DateTime(timestamp))
        val dateText = if (isInsideAction) getRelativeFormat(timestamp) else newDate
        // Appended before super.end so that the start and end used by the span below cover the
        // date text.
        out.append(dateText)
        super.end(out, content)

        val today = DateTime.now().withTimeAtStartOfDay()
        out.setSpan(
            DateSpan(renderer.context, isInsideAction && DateTime(timestamp).isBefore(today), dateText, newDate),
            start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    /**
     * Checks run from earliest to latest, so the first range that matches wins. With now on a
     * Wednesday, a Thursday gives the tomorrow string, next Tuesday gives its weekday name, and a
     * date later in the same year gives "EEE, dd MMM". Earlier dates and dates from next year
     * onward print in full. The now parameter lets callers fix the current time.
     */
    fun getRelativeFormat(timeMillis: Long, now: Long = System.currentTimeMillis()): String {
        val dateTime = DateTime(timeMillis)
        val today = DateTime(now).withTimeAtStartOfDay()

        return when {
            dateTime.isBefore(today) -> FULL_DATE_FORMAT.print(dateTime)
            dateTime.isBefore(today.plusDays(1)) -> renderer.context.getString(R.string.date_today)
            dateTime.isBefore(today.plusDays(2)) -> renderer.context.getString(R.string.date_tomorrow)
            dateTime.isBefore(today.plusWeeks(1)) -> DAY_OF_WEEK_FORMAT.print(dateTime)
            // The limit is 1 January of next year, so this format only covers the rest of the
            // current calendar year.
            dateTime.isBefore(today.plusYears(1).withDayOfYear(1)) -> DATE_AND_MONTH_FORMAT.print(dateTime)
            else -> FULL_DATE_FORMAT.print(dateTime)
        }
    }
}
