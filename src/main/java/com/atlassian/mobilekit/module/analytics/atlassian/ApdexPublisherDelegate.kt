/*
 * Turns a timed event and its apdex metadata into one operational readyForUser event. ApdexUtils
 * derives the apdex score from the duration and threshold, and the start, stop and duration come
 * from the timed event. These computed values, minus any null entries, are merged over the
 * caller's additional metadata, and the result is logged through the tracker.
 */
package com.atlassian.mobilekit.module.analytics.atlassian

import com.atlassian.mobilekit.module.analytics.atlassian.utils.ApdexUtils
import com.atlassian.mobilekit.module.core.analytics.interfaces.ApdexMetadata
import com.atlassian.mobilekit.module.core.analytics.interfaces.ApdexPublishing
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnalyticsTracking
import com.atlassian.mobilekit.module.core.analytics.model.TimedEvent

class ApdexPublisherDelegate(private val analyticsTracking: AtlassianAnalyticsTracking) : ApdexPublishing {

    override fun publish(timedEvent: TimedEvent, apdexMeta: ApdexMetadata) {
        val apdexTask = apdexMeta.task
        val taskId = apdexMeta.taskId
        val type = apdexMeta.type
        val threshold = apdexMeta.threshold
        val additionalMeta = apdexMeta.additionalMeta

        // stopTime is start plus duration, so start 1000 and duration 250 log a stopTime of 1250.
        val startTime = timedEvent.start
        val duration = timedEvent.duration
        val apdexScore = ApdexUtils.calculateApdexScore(duration, threshold)
        // Computed attributes take precedence over the additional metadata
        val attributes = additionalMeta.plus(
            mapOf(
                "task" to apdexTask,
                "taskId" to taskId,
                "type" to type.type,
                "threshold" to threshold,
                "apdex" to apdexScore,
                "startTime" to startTime,
                "stopTime" to (startTime + duration),
                "duration" to duration
            )
                .filter { it.value != null }
        )

        analyticsTracking.screenTracker("readyForUser")
            .operational()
            .action("readyForUser", "ui")
            .setAttributes(attributes)
            .log()
    }
}
