/*
 * Contract for reporting how a page-opening experience ends. Callers that abort without a reason
 * get a default logged-out reason.
 */
package com.atlassian.android.confluence.core.feature.viewpage.error.analytics

import com.atlassian.android.confluence.viewpagecomments.viewpage.error.ViewPageFatalError

interface ViewPageExperienceLogger {
    fun logExperienceCompleteOnPageLoading()
    fun logExperienceCompleteOnScroll()
    fun logExperienceFailedEvents(error: ViewPageFatalError)
    fun logExperienceAbortEvent(reason: String = "Logged out")
}
