/*
 * Suspending contract for a permission check that may interrupt the user before a site request
 * proceeds.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth.login

import android.content.Context
import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.ParsedSiteRequest

/**
 * Prompts the user when the current account has no permission for the requested site.
 *
 * Returns whether to continue or not.
 */
interface NoPermissionPrompt {
    suspend fun promptIfNeeded(request: ParsedSiteRequest, context: Context): Boolean
}
