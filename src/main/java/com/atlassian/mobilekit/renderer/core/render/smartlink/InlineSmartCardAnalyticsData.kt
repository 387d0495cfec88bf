package com.atlassian.mobilekit.renderer.core.render.smartlink

import com.atlassian.mobilekit.fabric.analytics.FabricAnalyticsTracker

/**
 * Analytics fields for one rendered inline card. reason stays null for public links and for links
 * where access is granted.
 */
data class InlineSmartCardAnalyticsData(
    /**
     * Definition ID gathered from an inline card payload meta.
     */
    val definitionId: String,
    /**
     * id - identifier of smart card render for analytics
     */
    val id: String,
    /**
     * If unresolved smart link then this will be populated
     */
    val reason: FabricAnalyticsTracker.UnresolvedSmartLinkReason?
)
