package com.atlassian.android.confluence.core.common.external.sentry

import com.atlassian.android.confluence.core.common.internal.site.Site

/**
 * Implementations attach or detach the user on reports sent to Sentry.
 */
interface SentryExtras {
    /**
     * Sets Sentry user information
     */
    fun setUser(aaid: String, site: Site)

    /**
     * Clears Sentry user information
     */
    fun clearUser()
}
