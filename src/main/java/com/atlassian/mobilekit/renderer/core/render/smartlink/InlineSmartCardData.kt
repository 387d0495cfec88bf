package com.atlassian.mobilekit.renderer.core.render.smartlink

/**
 * Everything needed to draw one inline smart card. iconUrl is null rather than empty, and
 * iconResource is the schema icon.
 */
data class InlineSmartCardData(
    /**
     * url of the link
     */
    val url: String,
    /**
     * name (used for title)
     */
    val title: String,
    /**
     * icon url, if any
     */
    val iconUrl: String?,
    /**
     * schema icon drawable resource
     */
    val iconResource: Int,
    /**
     * status blob to display
     */
    val status: InlineSmartCardStatus?,
    /**
     * Smart link analytics data
     */
    val analyticsData: InlineSmartCardAnalyticsData
)
