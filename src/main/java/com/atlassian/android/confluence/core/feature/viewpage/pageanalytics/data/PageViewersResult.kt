/*
 * Holds the outcome of a page viewers lookup: either the list of viewers or the error that stopped
 * it.
 */
package com.atlassian.android.confluence.core.feature.viewpage.pageanalytics.data

sealed class PageViewersResult {
    data class Success(val list: List<PageViewer>) : PageViewersResult()
    data class Error(val error: Throwable) : PageViewersResult()
}
