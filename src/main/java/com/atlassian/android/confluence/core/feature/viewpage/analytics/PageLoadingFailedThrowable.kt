/*
 * Wraps a page-load fatal error in a Throwable whose message names the error, leaving the name
 * blank when the error is null.
 */
package com.atlassian.android.confluence.core.feature.viewpage.analytics

import com.atlassian.android.confluence.viewpagecomments.viewpage.error.ViewPageFatalError

class PageLoadingFailedThrowable(error: ViewPageFatalError?) :
    Throwable("Page loading failed: ${error?.name ?: ""}")
