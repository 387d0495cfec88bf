package com.atlassian.mobilekit.module.core.analytics.interfaces

import com.atlassian.mobilekit.module.core.analytics.model.TimedEvent

/**
 * Sends an Apdex measurement: the timing of a task, described by its metadata.
 */
interface ApdexPublishing {
    fun publish(timedEvent: TimedEvent, apdexMeta: ApdexMetadata)
}
