/*
 * Names the three event kinds an EventState can build, with lowercase labels.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.tracking

internal enum class SegmentEventType(val eventType: String) {
    UI("ui"),
    OPERATIONAL("operational"),
    TRACK("track"),
}
