/*
 * Declares hooks for reporting a page load's start, success, failure with its throwable, or abort
 * with a reason, both for the whole load and separately for its network and cache paths.
 */
package com.atlassian.android.confluence.core.feature.viewpage.page_load

interface PageLoadExperienceTracker {

    fun logPageLoadFail(throwable: Throwable)

    fun logPageLoadSuccess()

    fun logPageLoadAbort(reason: String)

    fun logPageLoadStart()

    fun logPageNetworkLoadFail(throwable: Throwable)

    fun logPageNetworkLoadSuccess()

    fun logPageNetworkLoadAbort(reason: String)

    fun logPageNetworkLoadStart()

    fun logPageCacheLoadFail(throwable: Throwable)

    fun logPageCacheLoadSuccess()

    fun logPageCacheLoadAbort(reason: String)

    fun logPageCacheLoadStart()
}
