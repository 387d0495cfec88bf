package com.atlassian.mobilekit.appchrome.plugin.auth.login

import android.net.Uri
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

    /**
     * Notifies the system that no dispatch option could handle [uri]
     */
    fun trackDeeplinkHandlingFailed(uri: Uri)

    /**
     * Notifies the system that opening the app from an external deep link has started
     */
    fun logDeeplinkExperienceStarted()

    /**
     * Notifies the system that dispatching a deep link failed with [throwable]
     */
    fun logDeeplinkExperienceFailed(throwable: Throwable)
}
