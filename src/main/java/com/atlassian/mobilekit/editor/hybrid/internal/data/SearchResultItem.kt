/*
 * Describes one link search hit, either a recent item or a Jira or Confluence result. ari is
 * rebuilt on each access from the product, cloud id, type lowercased in the default locale, and
 * id, and LinkSearchDataList uses it to drop duplicates.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.data

import com.atlassian.mobilekit.ari.Ari
import java.util.Date
import java.util.Locale

data class SearchResultItem(
    val source: SourceType,
    val name: String,
    val iconUrl: String,
    val url: String,
    val type: String,
    val event: String,
    val date: Date?,
    val id: String,
    /** Product name like Jira, Confluence etc. */
    private val product: String,
    private val cloudId: String,
    val containers: List<String>
) {
    enum class SourceType {
        RECENT,
        JIRA,
        CONFLUENCE
    }

    val ari
        get() = Ari(
            resourceOwner = product,
            cloudId = cloudId,
            resourceType = type.lowercase(Locale.getDefault()),
            resourceId = id
        )
}
