package com.atlassian.android.confluence.core.feature.search.model

import org.joda.time.DateTime

/**
 * UI level model for the Search result.
 */
data class SearchResultModel(
    val identifier: Long,
    val contentType: String?,
    val title: String,
    val containerName: String,
    val modifiedDate: DateTime,
    val subTitle: String
)
