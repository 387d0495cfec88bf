/*
 * Sends one analytics event per track() call by picking a UI, operational or track context from
 * the provider, filling it through a chained builder and logging it. The fixed attributes and tags
 * given at construction are merged into every event.
 */
package com.atlassian.mobilekit.fabric.analytics

import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianContextTracking
import com.atlassian.mobilekit.module.core.analytics.model.AnalyticsContainerData

/**
 * Injects fixed tags and attributes each time the track() method is called.
 */
class AnalyticsTracker(
    private val analyticsContextProvider: AnalyticsContextProvider,
    private val fixedAttributes: Map<String, Any>,
    private val fixedTags: List<String>
) {
    fun track(
        eventType: EventType,
        action: String,
        actionSubject: String,
        subjectId: String? = null,
        attributes: Map<String, Any> = emptyMap(),
        containers: Map<String, AnalyticsContainerData> = emptyMap(),
        tags: List<String> = emptyList()
    ) {
        // On a shared key the fixed attribute wins, because the right side of Map plus replaces
        // the left. Tags are concatenated, so duplicates are kept.
        val factory = contextFor(analyticsContextProvider, eventType)
            .action(action, actionSubject)
            .setAttributes(attributes + fixedAttributes)
            .setContainers(containers)
            .setTags(tags + fixedTags)

        // The subject id is set only when one is given.
        if (subjectId != null) {
            factory.setSubjectId(subjectId)
        }

        factory.log()
    }

    private fun contextFor(
        analyticsContextProvider: AnalyticsContextProvider,
        analyticsEventType: EventType
    ): AtlassianContextTracking {
        // A when used as an expression must cover every enum case, so a new EventType fails to
        // compile here until it is mapped.
        return when (analyticsEventType) {
            EventType.UI -> analyticsContextProvider.uiContext()
            EventType.OPS -> analyticsContextProvider.operationalContext()
            EventType.TRACK -> analyticsContextProvider.trackContext()
        }
    }
}
