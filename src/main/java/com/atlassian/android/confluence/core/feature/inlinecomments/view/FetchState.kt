package com.atlassian.android.confluence.core.feature.inlinecomments.view

/**
 * State of fetching the data required for interaction with inline comment annotations.
 */
enum class FetchState {
    /**
     * Start.
     */
    INIT,

    /**
     * Data is being fetched.
     */
    LOADING,

    /**
     * No error occurred when fetching data required for interaction with annotation APIs.
     */
    LOADED,

    /**
     * An error occurred when fetching data required for interaction with annotation APIs.
     */
    ERROR
}
