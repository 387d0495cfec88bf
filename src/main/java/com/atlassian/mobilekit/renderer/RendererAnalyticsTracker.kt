/*
 * Sends renderer analytics through the inherited optional tracker, which is configured with the
 * "fabricRenderer" and "renderer" names. Each method does nothing when that tracker is null, and
 * every event is sent with the UI event type.
 */
package com.atlassian.mobilekit.renderer

import com.atlassian.mobilekit.fabric.analytics.AnalyticsTracker
import com.atlassian.mobilekit.fabric.analytics.EventType
import com.atlassian.mobilekit.fabric.analytics.FabricAnalyticsTracker
import com.atlassian.mobilekit.fabric.analytics.PlatformType
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider

class RendererAnalyticsTracker(contextProvider: AnalyticsContextProvider?, platformType: PlatformType) : FabricAnalyticsTracker(contextProvider, "fabricRenderer", platformType, "renderer") {
    /**
     * Kept so the started event can report which platform the renderer runs on.
     */
    private val platformType = platformType

    fun trackRendererStarted() {
        // Sends the "started" event for the "renderer" subject, with the platform type name as its
        // only attribute.
        analyticsTracker?.run { track(EventType.UI, "started", "renderer", attributes = mapOf("platform" to platformType.typeNameString)) }
    }

    /**
     * Reports a tap on the floating toolbar's create inline comment button, and records in
     * canCreate whether creation was possible.
     */
    fun trackCreateInlineCommentClicked(canCreate: Boolean) {
        analyticsTracker?.run {
            track(
                eventType = EventType.UI,
                action = "clicked",
                actionSubject = "button",
                subjectId = "createInlineComment",
                attributes = mapOf("inputMethod" to "floatingToolbar", "canCreate" to canCreate))
        }
    }
}
