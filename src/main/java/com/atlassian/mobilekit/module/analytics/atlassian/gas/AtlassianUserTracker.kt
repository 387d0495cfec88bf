/*
 * Adds Atlassian-level behaviour on top of a UserTracking for one identified user. Event tracking
 * and product lookups are delegated to the wrapped UserTracking. The two methods that derive a new
 * UserTracking, addDestinations and replacing, return a fresh AtlassianUserTracker around it
 * rather than changing this one. The EMAU trackers are started and stopped as a group by the
 * UI-viewed methods, screen trackers are built around this object, and apdex publishing goes
 * through a lazily created delegate.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.gas

import com.atlassian.mobilekit.module.analytics.atlassian.ApdexPublisherDelegate
import com.atlassian.mobilekit.module.analytics.atlassian.EMAUEventTracking
import com.atlassian.mobilekit.module.analytics.atlassian.tracking.AtlassianScreenTracker
import com.atlassian.mobilekit.module.analytics.atlassian.tracking.AtlassianUserScreenTracker
import com.atlassian.mobilekit.module.core.analytics.interfaces.ApdexMetadata
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianScreenTracking
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserScreenTracking
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserTracking
import com.atlassian.mobilekit.module.core.analytics.interfaces.Destination
import com.atlassian.mobilekit.module.core.analytics.interfaces.UserIdentifier
import com.atlassian.mobilekit.module.core.analytics.interfaces.UserTracking
import com.atlassian.mobilekit.module.core.analytics.model.AnalyticsEvent
import com.atlassian.mobilekit.module.core.analytics.model.Product
import com.atlassian.mobilekit.module.core.analytics.model.TimedEvent

internal class AtlassianUserTracker(private val userTracker: UserTracking,
                                private val emauEventTrackers: List<EMAUEventTracking>,
                                private val userIdentifier: UserIdentifier,
                                private val defaultScreenTrackingAttributes: Map<String, Any>?
) : AtlassianUserTracking {

    private val apdexPublishing by lazy { ApdexPublisherDelegate(this) }

    override fun addDestinations(destinations: Set<Destination>): AtlassianUserTracking {
        val userTracking = userTracker.addDestinations(destinations)
        // Each derived tracker keeps the same EMAU list, user identifier and default attributes,
        // so EMAU tracking started from it passes the same user identifier.
        return AtlassianUserTracker(userTracking, emauEventTrackers, userIdentifier, defaultScreenTrackingAttributes)
    }

    override fun replacing(product: Product): AtlassianUserTracking {
        val userTracking = userTracker.replacing(product)
        return AtlassianUserTracker(userTracking, emauEventTrackers, userIdentifier, defaultScreenTrackingAttributes)
    }

    override fun track(eventName: String, type: AnalyticsEvent.Type, props: Map<String, Any>?) {
        userTracker.track(eventName, type, props)
    }

    override fun product(): Product {
        return userTracker.product()
    }

    override fun startUIViewedEvent() {
        // Every EMAU tracker is started with the same user identifier, the product currently
        // reported by the wrapped tracking and an empty attribute map; with an empty list nothing
        // happens.
        emauEventTrackers.forEach { tracker -> tracker.startTrackingEMAU(userIdentifier, product(), mapOf()) }
    }

    override fun stopUIViewedEvent() {
        // Stops every tracker in the list; no state records whether a start came first, so the
        // call reaches each tracker regardless.
        emauEventTrackers.forEach { tracker ->  tracker.stopTrackingEMAU()}
    }

    override fun screenTracker(screen: String): AtlassianScreenTracking {
        return AtlassianScreenTracker(this, screen, defaultScreenTrackingAttributes)
    }

    override fun userScreenTracker(screen: String): AtlassianUserScreenTracking {
        return AtlassianUserScreenTracker(this, screen, defaultScreenTrackingAttributes)
    }

    override fun publish(timedEvent: TimedEvent, apdexMeta: ApdexMetadata) {
        apdexPublishing.publish(apdexMeta = apdexMeta, timedEvent = timedEvent)
    }
}
