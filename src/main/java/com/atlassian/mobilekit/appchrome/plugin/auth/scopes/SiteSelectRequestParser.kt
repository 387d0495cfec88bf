/*
 * Contract for turning a coroutine context into a parsed site request.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth.scopes

import kotlin.coroutines.CoroutineContext

interface SiteSelectRequestParser {
    fun parse(context: CoroutineContext): ParsedSiteRequest
}
