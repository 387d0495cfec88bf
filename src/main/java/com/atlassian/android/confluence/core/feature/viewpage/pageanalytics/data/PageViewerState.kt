/*
 * Viewer-list UI states: loading, upsell, loaded viewers, or error.
 */
package com.atlassian.android.confluence.core.feature.viewpage.pageanalytics.data

sealed class PageViewerState {
    object Loading : PageViewerState()
    object Upsell : PageViewerState()
    data class ShowPageViewers(val list: List<PageViewer>) : PageViewerState()
    object ShowError : PageViewerState()
}
