/*
 * Adds reporting of load start, load outcome and star toggle results to the click analytics.
 */
package com.atlassian.android.confluence.core.feature.starred.analytics

import androidx.lifecycle.LifecycleOwner

interface StarredPagesCombinedTracker : StarredPagesAnalytics {
    fun started(lifecycleOwner: LifecycleOwner)
    fun loaded()
    fun fail(e: Throwable)
    fun starUnstarSuccess(pageId: Long, starred : Boolean)
}
