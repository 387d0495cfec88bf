package com.atlassian.android.confluence.viewpagecomments.viewpage.loading

/**
 * The stages of loading a page, in order; ERROR stands in for any of them.
 */
enum class ViewPageLoadingState {
    FETCHING_BODY,
    RENDERING_BODY,
    FINISHED,
    ERROR
}
