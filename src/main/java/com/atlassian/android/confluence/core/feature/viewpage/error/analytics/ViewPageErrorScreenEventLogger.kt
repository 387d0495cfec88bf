/*
 * Contract for logging which error screen is shown for a view-page fatal error.
 */
package com.atlassian.android.confluence.core.feature.viewpage.error.analytics

import com.atlassian.android.confluence.viewpagecomments.viewpage.error.ViewPageFatalError

interface ViewPageErrorScreenEventLogger {
    fun trackViewPageErrorScreenEvent(error: ViewPageFatalError)
}
