/*
 * Contract for showing the login screen through a fallback activity when needed, suspending until
 * its ActivityResult arrives.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth.login

import com.atlassian.mobilekit.appchrome.fallback.ActivityResult
import com.atlassian.mobilekit.appchrome.fallback.FallbackActivityWrapper
import com.atlassian.mobilekit.infrastructure.common.RequestUtils

interface LoginPrompt {
    companion object {
        /**
         * Evaluated once when the companion initializes, so every implementation shares this one
         * request code.
         */
        val requestCode = RequestUtils.nextId()
    }

    suspend fun promptIfNeeded(
        fallbackActivityWrapper: FallbackActivityWrapper,
        configuration: AuthLoginConfiguration
    ): ActivityResult
}
