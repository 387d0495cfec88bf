package com.atlassian.android.confluence.core.common.analytics

/**
 * A tracker which is aware of the current session
 */
interface SessionBasedAnalyticsTracker {

    /**
     * Paired with trackUserAuthenticated to mark each change of session state.
     */
    fun trackUserUnauthenticated()

    fun trackUserAuthenticated()
}
