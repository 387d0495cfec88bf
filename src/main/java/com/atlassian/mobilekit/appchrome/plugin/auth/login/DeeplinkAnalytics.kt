package com.atlassian.mobilekit.appchrome.plugin.auth.login

import kotlin.coroutines.CoroutineContext

/**
 * Callers pass the coroutine context of the request being processed, not a parsed uri.
 */
interface DeeplinkAnalytics {
    /**
     * Notifies the system that the input uri string for handling site selector has been received
     */
    fun trackDeeplinkReceived(requestContext: CoroutineContext)

    /**
     * Notifies the system that the input uri string for handling site selector has been handled
     */
    fun trackDeeplinkHandled(requestContext: CoroutineContext)
}
