package com.atlassian.android.confluence.core.feature.search.view

/**
 * Holds one search setting: the debounce time applied to input.
 */
data class SearchConfig(
    val debounceTime: Long
)
