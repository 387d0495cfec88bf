/*
 * Maps one Confluence search hit to a CONFLUENCE search result; its content object may arrive
 * under any of several JSON keys.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
internal data class ConfluenceSearchResultsResponseResultsItem(
    val productId: String?,
    val index: SearchResultsIndex,
    @SerializedName(alternate = ["page", "blogpost", "space", "attachment"], value = "content")
    val content: ConfluenceSearchResultsResponseResultsItemContent?
) {
    /**
     * Returns null when there is no content. The URL is baseUrl joined to url with no separator
     * added, the icon is empty, the event is always "Modified", and the container title is the
     * only container.
     */
    fun toSearchResultItem(cloudId: String): SearchResultItem? {
        return content?.let {
            SearchResultItem(
                SearchResultItem.SourceType.CONFLUENCE,
                it.title,
                "",
                it.baseUrl + it.url,
                it.content.type,
                "Modified",
                it.lastModified,
                it.content.id,
                "confluence",
                cloudId,
                listOf(it.container.title)
            )
        }
    }
}
