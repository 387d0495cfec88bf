package com.atlassian.android.confluence.core.feature.inlinecomments.data

/**
 * Pairs a marker index with an optional source label; source may be null.
 */
data class MarkerRefMetadata(
    val index: Int,
    val source: String?
)
