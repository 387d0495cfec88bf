/*
 * Immutable record of a published page's id, title, history and space.
 */
package com.atlassian.android.confluence.core.feature.editpage.data.network.model

import com.atlassian.android.confluence.core.common.internal.model.rest.expandables.RestHistory

/**
 * Equality and hashing cover all four properties.
 */
data class RestPublishedPage(
        val id: Long,
        val title: String,
        val history: RestHistory,
        val space: RestPublishedPageSpace
)
