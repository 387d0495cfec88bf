/*
 * Sends UI analytics events for the status picker through AnalyticsTracker, each carrying the
 * color, localId and a new/update flag taken from a StatusPickerState, with fixed package
 * attributes and tags passed in once at construction. The popup open and close events are paired
 * through a stopwatch: opening records a start mark and closing reports the time elapsed since
 * that mark, so trackStatusPopupOpened is expected to run before trackStatusPopupClosed for the
 * duration to refer to the same popup session. Color picker events are single clicks or openings
 * and use no timing.
 */
package com.atlassian.mobilekit.module.status

import com.atlassian.mobilekit.fabric.analytics.AnalyticsTracker
import com.atlassian.mobilekit.fabric.analytics.EventType
import com.atlassian.mobilekit.fabric.analytics.Stopwatch
import com.atlassian.mobilekit.fabric.analytics.notNullMapOf
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider

internal class StatusAnalyticsTracker(
    analyticsContextProvider: AnalyticsContextProvider,
    currentTimeMillis: () -> Long = { System.currentTimeMillis() }
) {

    // The stopwatch reads time only through the injected currentTimeMillis function, which
    // defaults to the system clock.
    private val stopwatch = Stopwatch(currentTimeMillis)
    private val analyticsTracker = AnalyticsTracker(
        analyticsContextProvider, CONSTANT_ATTRIBUTES, CONSTANT_TAGS
    )

    fun trackStatusColorClicked(statusPickerState: StatusPickerState) {
        analyticsTracker.track(
            EventType.UI,
            "clicked",
            "statusColorPicker",
            attributes = notNullMapOf(
                "color" to statusPickerState.color.adfName,
                "localId" to statusPickerState.localId,
                "state" to statusPickerState.stateValue()
            )
        )
    }

    fun trackColorPickerOpened(statusPickerState: StatusPickerState) {
        analyticsTracker.track(
            EventType.UI,
            "opened",
            "statusColorPicker",
            attributes = notNullMapOf(
                "color" to statusPickerState.color.adfName,
                "localId" to statusPickerState.localId,
                "state" to statusPickerState.stateValue()
            )
        )
    }

    fun trackStatusPopupOpened(statusPickerState: StatusPickerState) {
        // Marks the start time that trackStatusPopupClosed measures from; a later call to this
        // method replaces the mark.
        stopwatch.recordStartEvent(STATUS_PICKER_OPEN_EVENT)

        analyticsTracker.track(
            EventType.UI,
            "opened",
            "statusPopup",
            attributes = notNullMapOf(
                "textLength" to statusPickerState.text.length,
                "selectedColor" to statusPickerState.color.adfName,
                "localId" to statusPickerState.localId,
                "state" to statusPickerState.stateValue()
            )
        )
    }

    fun trackStatusPopupClosed(statusPickerState: StatusPickerState) {
        // Duration comes from the mark recorded under the same key in trackStatusPopupOpened.
        val elapsedTimeSince = stopwatch.elapsedTimeSince(STATUS_PICKER_OPEN_EVENT)
        analyticsTracker.track(
            EventType.UI,
            "closed",
            "statusPopup",
            attributes = notNullMapOf(
                "inputMethod" to "blur",
                "duration" to elapsedTimeSince,
                "textLength" to statusPickerState.text.length,
                "selectedColor" to statusPickerState.color.adfName,
                "localId" to statusPickerState.localId,
                "state" to statusPickerState.stateValue()
            )
        )
    }

    // Maps isNew to the reported state: true gives "new", false gives "update".
    private fun StatusPickerState.stateValue(): String {
        return if (isNew) "new" else "update"
    }

    companion object {
        /**
         * Key shared by recordStartEvent and elapsedTimeSince; both calls must use the same value
         * for the duration to match up.
         */
        private const val STATUS_PICKER_OPEN_EVENT = "pickerOpened"
        private val CONSTANT_ATTRIBUTES = mapOf(
            "packageVersion" to "17.29.1",
            "packageName" to "status"
        )
        private val CONSTANT_TAGS = listOf("fabricElements")
    }
}
