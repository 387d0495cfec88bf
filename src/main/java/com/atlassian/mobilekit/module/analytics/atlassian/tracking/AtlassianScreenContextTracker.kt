/*
 * Carries one screen event's optional attributes, tags and containers, fixed at construction. On
 * log() it passes them to EventState's screen overload, which merges the attributes with the
 * screen defaults.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.tracking

import com.atlassian.mobilekit.module.core.analytics.interfaces.AbstractBaseContextFactory
import com.atlassian.mobilekit.module.core.analytics.model.AnalyticsContainerData

internal class AtlassianScreenContextTracker(
    private val eventState: EventState,
    private val attributes: Map<String, Any>? = null,
    private val tags: List<String>? = null,
    private val containers: Map<String, AnalyticsContainerData>? = null,
) : AbstractBaseContextFactory() {
    override fun log() {
        eventState.buildEventAndLog(attributes, tags, containers)
    }
}
