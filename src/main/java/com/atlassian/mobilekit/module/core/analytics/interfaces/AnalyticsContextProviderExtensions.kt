package com.atlassian.mobilekit.module.core.analytics.interfaces

/**
 * An [AnalyticsContextProvider] whose track, UI and operational contexts are those of this screen tracker.
 */
fun AtlassianScreenTracking.toAnalyticsContextProvider(): AnalyticsContextProvider {
    val screenTracking = this
    return object : AnalyticsContextProvider {
        override fun trackContext(): AtlassianContextTracking = screenTracking.track()

        override fun uiContext(): AtlassianContextTracking = screenTracking.ui()

        override fun operationalContext(): AtlassianContextTracking = screenTracking.operational()
    }
}
