/*
 * Closed set of Apdex tracking events for a ConfluenceSessionApdexTracker.Task: started,
 * succeeded, or failed together with the Throwable that caused the failure.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.model

import com.atlassian.android.confluence.core.common.analytics.ConfluenceSessionApdexTracker

sealed class ApdexAction {

    data class ApdexStarted(val task: ConfluenceSessionApdexTracker.Task) : ApdexAction()
    data class ApdexSuccess(val task: ConfluenceSessionApdexTracker.Task) : ApdexAction()
    data class ApdexFailed(val task: ConfluenceSessionApdexTracker.Task, val error: Throwable) : ApdexAction()
}
