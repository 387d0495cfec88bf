/*
 * Models one Jira search hit and maps it to a SearchResultItem tagged with the caller's cloud id.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Content is read from JSON key "content", or from "issue" as an alternate.
 */
@Keep
internal data class JiraSearchResultsResponseResultsItem(
  val productId: String?,
  val index: SearchResultsIndex,
  @SerializedName(
    value = "content",
    alternate = ["issue"]
  ) val content: JiraSearchResultsResponseResultsItemContent?
) {

  /**
   * Yields null when content is missing; otherwise "Modified" labels the possibly null updated
   * date.
   */
  fun toSearchResultItem(cloudId: String): SearchResultItem? {
    return content?.let { content ->
      SearchResultItem(
        SearchResultItem.SourceType.JIRA,
        content.name,
        content.attributes.avatar.url,
        content.url,
        content.attributes.type,
        "Modified",
        content.attributes.updated,
        content.id,
        "jira",
        cloudId,
        listOf(content.attributes.container.title),
      )
    }
  }
}
