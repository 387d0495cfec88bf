/*
 * Reports three page-load experiences to an ExperienceTracker: the whole page load, the cache load
 * and the network load, each with its own name type. Each experience has start, fail, success and
 * abort methods that forward straight to the tracker, building a new name instance on every call
 * instead of keeping one. Failures wrap the throwable in ErrorFromThrowable together with a
 * message, and aborts pass the caller's reason text unchanged.
 */
package com.atlassian.android.confluence.core.feature.viewpage.page_load

import com.atlassian.android.confluence.core.common.error.ErrorFromThrowable
import com.atlassian.android.confluence.core.experience.ExperienceTracker

class DefaultPageLoadExperienceTracker(
    private val experienceTracker: ExperienceTracker
) : PageLoadExperienceTracker {

    override fun logPageLoadStart() {
        experienceTracker.start(PageLoadExperienceName())
    }

    override fun logPageLoadFail(t: Throwable) {
        experienceTracker.fail(
            PageLoadExperienceName(),
            ErrorFromThrowable(t, t.message ?: "page-load-failed")
        )
    }

    override fun logPageLoadSuccess() {
        experienceTracker.success(PageLoadExperienceName())
    }

    override fun logPageLoadAbort(reason: String) {
        experienceTracker.abort(PageLoadExperienceName(), reason)
    }

    override fun logPageCacheLoadStart() {
        experienceTracker.start(PageLoadCacheExperienceName())
    }

    override fun logPageCacheLoadFail(t: Throwable) {
        experienceTracker.fail(
            PageLoadCacheExperienceName(),
            ErrorFromThrowable(t, t.message ?: "page-load-cache-failed")
        )
    }

    override fun logPageCacheLoadSuccess() {
        experienceTracker.success(PageLoadCacheExperienceName())
    }

    override fun logPageCacheLoadAbort(reason: String) {
        experienceTracker.abort(PageLoadCacheExperienceName(), reason)
    }

    override fun logPageNetworkLoadStart() {
        experienceTracker.start(PageLoadNetworkExperienceName())
    }

    override fun logPageNetworkLoadFail(t: Throwable) {
        experienceTracker.fail(
            PageLoadNetworkExperienceName(),
            ErrorFromThrowable(t, t.message ?: "page-load-network-failed")
        )
    }

    override fun logPageNetworkLoadSuccess() {
        experienceTracker.success(PageLoadNetworkExperienceName())
    }

    override fun logPageNetworkLoadAbort(reason: String) {
        experienceTracker.abort(PageLoadNetworkExperienceName(), reason)
    }
}
