/*
 * Immutable record of a space's numeric id, key and name.
 */
package com.atlassian.android.confluence.core.feature.editpage.data.network.model

data class RestPublishedPageSpace(
        val id: Long,
        val key: String,
        val name: String
)
