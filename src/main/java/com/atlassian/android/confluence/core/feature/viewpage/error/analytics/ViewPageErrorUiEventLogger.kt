/*
 * Contract for logging refresh and login button taps on view-page error screens.
 */
package com.atlassian.android.confluence.core.feature.viewpage.error.analytics

import com.atlassian.android.confluence.viewpagecomments.viewpage.error.ViewPageFatalError

interface ViewPageErrorUiEventLogger {
    fun trackRefreshButtonClicked(error: ViewPageFatalError)
    fun trackLoginButtonClicked()
}
