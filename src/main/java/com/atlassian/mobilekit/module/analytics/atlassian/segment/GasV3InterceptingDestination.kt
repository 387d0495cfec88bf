/*
 * Filters incoming analytics events and passes on only Segment events that carry a GasV3BaseEvent,
 * which subclasses handle in the abstract track. The event's user identifier and product are
 * passed along with it. An event whose user identifier is not a supported Segment identifier is
 * dropped. A null identifier passes through.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.segment

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.analytics.atlassian.segment.events.GasV3BaseEvent
import com.atlassian.mobilekit.module.core.analytics.interfaces.Destination
import com.atlassian.mobilekit.module.core.analytics.interfaces.UserIdentifier
import com.atlassian.mobilekit.module.core.analytics.model.AnalyticsEvent
import com.atlassian.mobilekit.module.core.analytics.model.Product

abstract class GasV3InterceptingDestination : Destination {
    override fun track(event: AnalyticsEvent?) {
        // Null events and events of any other type are dropped without logging.
        if (event != null && event.type == AnalyticsEvent.Type.SEGMENT) {
            val segmentEvent = event.properties["SegmentEvent"]
            val userIdentifier = event.userIdentifier
            userIdentifier?.let {
                if (!it.isSupportedSegmentUserIdentifier) {
                    Sawyer.safe.d("GasV3InterceptingDestination", "Not a valid User Identifier")
                    // This returns from the whole track method, not just the let block, because
                    // let is inline.
                    return
                }
            }

            if (segmentEvent is GasV3BaseEvent) {
                track(segmentEvent, userIdentifier, event.product)
            } else {
                Sawyer.safe.d("GasV3InterceptingDestination", "Ignoring the event at Segment Destination")
            }
        }
    }

    abstract fun track(event: GasV3BaseEvent, userIdentifier: UserIdentifier?, product: Product)
}
