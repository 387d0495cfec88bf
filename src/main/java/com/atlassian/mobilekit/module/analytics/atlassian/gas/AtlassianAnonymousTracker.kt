/*
 * Routes analytics calls through an AnonymousTracking instance and returns Atlassian-level
 * trackers built around what it gives back. Both addUser overloads register the user with the
 * underlying tracking and pass the result, with the shared EMAU trackers and default screen
 * attributes, to a new AtlassianUserTracker. Plain event tracking and product lookups pass
 * straight through, while screen trackers and apdex publishing are built around this object
 * itself.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.gas

import com.atlassian.mobilekit.module.analytics.atlassian.ApdexPublisherDelegate
import com.atlassian.mobilekit.module.analytics.atlassian.EMAUEventTracking
import com.atlassian.mobilekit.module.analytics.atlassian.tracking.AtlassianScreenTracker
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnonymousTracking
import com.atlassian.mobilekit.module.core.analytics.interfaces.ApdexMetadata
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianScreenTracking
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserTracking
import com.atlassian.mobilekit.module.core.analytics.interfaces.UserIdentifier
import com.atlassian.mobilekit.module.core.analytics.interfaces.UserTracking
import com.atlassian.mobilekit.module.core.analytics.model.AnalyticsEvent
import com.atlassian.mobilekit.module.core.analytics.model.GASv3TenantIdentifier
import com.atlassian.mobilekit.module.core.analytics.model.Product
import com.atlassian.mobilekit.module.core.analytics.model.TimedEvent

/**
 * The EMAU tracker list and default screen attributes are not used here directly; they are only
 * passed on to each user tracker and screen tracker this class creates, and a null attributes map
 * is forwarded as null.
 */
internal class AtlassianAnonymousTracker(
    private val anonymousTracking: AnonymousTracking,
    private val emauEventTrackers: List<EMAUEventTracking>,
    private val defaultScreenTrackingAttributes: Map<String, Any>?
) : AtlassianAnonymousTracking {
    /**
     * The delegate is created on the first publish call, so an instance that never publishes apdex
     * events never builds it; it receives this tracker as its argument.
     */
    private val apdexPublishing by lazy { ApdexPublisherDelegate(this) }

    override fun addUser(
        userIdentifier: UserIdentifier
    ): AtlassianUserTracking {
        val userTracking = anonymousTracking.addUser(userIdentifier)
        return AtlassianUserTracker(userTracking, emauEventTrackers, userIdentifier, defaultScreenTrackingAttributes)
    }

    override fun addUser(
        userIdentifier: UserIdentifier,
        tenant: String,
        gasV3TenantIdentifier: GASv3TenantIdentifier
    ): AtlassianUserTracking {
        val userTracking = anonymousTracking.addUser(userIdentifier, tenant, gasV3TenantIdentifier)
        return AtlassianUserTracker(userTracking, emauEventTrackers, userIdentifier, defaultScreenTrackingAttributes)
    }

    override fun product(): Product = anonymousTracking.product()

    override fun track(eventName: String, type: AnalyticsEvent.Type, attributes: Map<String, Any>?) {
        anonymousTracking.track(eventName, type, attributes)
    }

    override fun screenTracker(screen: String): AtlassianScreenTracking {
        return AtlassianScreenTracker(this, screen, defaultScreenTrackingAttributes)
    }

    override fun publish(timedEvent: TimedEvent, apdexMeta: ApdexMetadata) {
        apdexPublishing.publish(apdexMeta = apdexMeta, timedEvent = timedEvent)
    }
}
