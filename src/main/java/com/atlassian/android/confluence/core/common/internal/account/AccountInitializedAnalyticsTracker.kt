package com.atlassian.android.confluence.core.common.internal.account

/**
 * Tracks the event of when we finish account initialization
 */
interface AccountInitializedAnalyticsTracker {
    /**
     * Called from AccountPostInitializer.init only after all earlier setup steps returned
     * normally.
     */
    fun logAccountInitializedEvent()
}
