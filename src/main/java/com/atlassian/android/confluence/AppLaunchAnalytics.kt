/*
 * Contract for recording an app launch from a request's coroutine context.
 */
package com.atlassian.android.confluence

import kotlin.coroutines.CoroutineContext

interface AppLaunchAnalytics {
    fun trackAppLaunch(requestContext: CoroutineContext)
}
