/*
 * Reports feature flag evaluations as operational events through ConnieUserTracker. Both public
 * overloads share one private builder.
 */
package com.atlassian.android.confluence.core.common.analytics

import com.atlassian.android.confluence.core.common.config.SiteConfig
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

class DefaultFeatureExposedEventsTracker(
    private val connieUserTracker: ConnieUserTracker
) : FeatureExposedEventsTracker {

    /**
     * No feature exposed events are tracked for the site config; only a log line is written.
     */
    override fun logFeatureExposedEvents(siteConfig: SiteConfig) {
        Sawyer.safe.i("FeatureExposedEventsTracker", "Currently, no feature exposed events are being tracked.")
    }

    override fun logFeatureExposed(name: String, value: Boolean) {
        logFeatureExposedInternal(name, value)
    }

    override fun logFeatureExposed(name: String, value: String) {
        logFeatureExposedInternal(name, value)
    }

    private fun logFeatureExposedInternal(name: String, value: Any) {
        // For example, logFeatureExposed("x", true) builds actionName "evaluated", actionSubject
        // "featureFlag", subjectId "x" and attributes {value=true}.
        val operationalEvent = OperationalEvent(
            actionName = "evaluated",
            actionSubject = "featureFlag",
            subjectId = name,
            attributes = mapOf(
                "value" to value
            )
        )

        // No real screen is known here, so the event is logged under Screen.Unknown.
        connieUserTracker.logOperational(Screen.Unknown, operationalEvent)
    }
}
