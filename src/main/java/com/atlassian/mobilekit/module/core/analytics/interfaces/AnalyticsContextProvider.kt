/*
 * Supplies separate contexts for track, UI and operational analytics events.
 */
package com.atlassian.mobilekit.module.core.analytics.interfaces

interface AnalyticsContextProvider {
    fun trackContext(): AtlassianContextTracking
    fun uiContext(): AtlassianContextTracking
    fun operationalContext(): AtlassianContextTracking
}
