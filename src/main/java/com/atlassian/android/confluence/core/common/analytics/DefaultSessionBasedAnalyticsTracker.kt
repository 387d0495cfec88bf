/*
 * Starts UI viewed event tracking when a user authenticates and stops it when the user signs out.
 */
package com.atlassian.android.confluence.core.common.analytics

import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserTracking

class DefaultSessionBasedAnalyticsTracker(
    private val atlassianUserTracking: AtlassianUserTracking
) : SessionBasedAnalyticsTracker {

    override fun trackUserAuthenticated() {
        atlassianUserTracking.startUIViewedEvent()
    }

    override fun trackUserUnauthenticated() {
        atlassianUserTracking.stopUIViewedEvent()
    }
}
