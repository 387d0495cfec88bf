/*
 * Reads the start intent, saved state and requester from the coroutine context to build a site
 * request.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth.scopes

import com.atlassian.mobilekit.appchrome.resolver.Requester
import com.atlassian.mobilekit.appchrome.resolver.SavedInstanceState
import com.atlassian.mobilekit.appchrome.resolver.StartIntent
import kotlin.coroutines.CoroutineContext

class SiteSelectRequestParserImpl : SiteSelectRequestParser {
    override fun parse(context: CoroutineContext): ParsedSiteRequest {
        val uri = context[StartIntent.Key]?.intent?.data
        val isRestore = context[SavedInstanceState.Key]?.savedInstanceState != null
        val isActivity = context[Requester.Key] == Requester.Activity
        // The flag is true only for a fresh activity launch; a restored instance or non-activity
        // requester yields false.
        return ParsedSiteRequest(uri, !isRestore && isActivity)
    }
}
