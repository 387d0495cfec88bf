package com.atlassian.android.confluence.core.common.internal.deeplink

/**
 * shouldSwitchSite suspends until the user answers, and false cancels the dispatch.
 */
interface DeepLinkDispatchCallback {
    /**
     * Shown when a site switching prompt needs to be displayed to the users
     */
    suspend fun shouldSwitchSite(): Boolean

    /**
     * Shown when a deep link fails to dispatch to a specific page.
     */
    fun showFailure()

    /**
     * Shown when a shortlink fails to dispatch to a specific page.
     */
    fun showShortlinkFailure()
}
