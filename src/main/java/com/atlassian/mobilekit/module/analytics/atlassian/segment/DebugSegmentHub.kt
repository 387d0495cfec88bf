/*
 * A lazily created single instance of ISegment that sends nothing and only writes a debug log line
 * for each track or screen call, with the user identifier, name and properties.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.segment

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.core.analytics.interfaces.UserIdentifier

class DebugSegmentHub private constructor() : ISegment {
    companion object {
        private var debugSegmentHub: ISegment? = null

        /**
         * The getter is synchronized, so two threads asking at once cannot both see null and build
         * two instances.
         */
        @get:Synchronized
        val instance: ISegment
            get() {
                if (debugSegmentHub == null) {
                    debugSegmentHub = DebugSegmentHub()
                }
                // The cast cannot fail: the check above fills the field under the same lock.
                return debugSegmentHub as ISegment
            }
    }

    override fun track(identifier: UserIdentifier?, eventName: String, properties: Map<String, Any?>) {
        Sawyer.unsafe.d(
            "DebugSegmentHub",
            "Tracking Debug Segment for user $identifier With Event name as $eventName and properties being  $properties"
        )
    }

    /**
     * It logs the same text as track, so screen calls cannot be told apart from track calls in the
     * log.
     */
    override fun screen(identifier: UserIdentifier?, eventName: String?, properties: Map<String, Any?>) {
        Sawyer.unsafe.d(
            "DebugSegmentHub",
            "Tracking Debug Segment for user $identifier With Event name as $eventName and properties being  $properties"
        )
    }
}
