/*
 * Contract for showing the site picker through a fallback activity and suspending until its result
 * returns.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth.login

import com.atlassian.mobilekit.appchrome.fallback.ActivityResult
import com.atlassian.mobilekit.appchrome.fallback.FallbackActivityWrapper
import com.atlassian.mobilekit.infrastructure.common.RequestUtils

interface SiteSelectPrompt {
    companion object {
        /**
         * Obtained from its own nextId call, separate from LoginPrompt's, and shared by every
         * implementation.
         */
        val requestCode = RequestUtils.nextId()
    }

    suspend fun promptIfNeeded(fallbackActivityWrapper: FallbackActivityWrapper): ActivityResult
}
