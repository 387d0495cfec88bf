package com.atlassian.android.confluence.core.feature.viewpage.viewmacro.ui

/*
Enum to express the state of the page load to our WebView/Page
 */
enum class LoadState {
    /**
     * The initial state of the view, nothing 'done to or for' the view yet.
     */
    NOT_LOADED,

    /**
     * Indicates the URL has started loading on the view.
     */
    LOAD_SUCCESS,

    /**
     * We have timed out waiting for a page to load or the page could not be loaded.
     */
    LOAD_FAILED
}
