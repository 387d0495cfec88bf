/*
 * Holds one Confluence search result: its links, title, optional entity type, required
 * modification time, container and nested id-and-type content.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.data

import androidx.annotation.Keep
import java.util.Date

@Keep
internal data class ConfluenceSearchResultsResponseResultsItemContent(
  val baseUrl: String,
  val url: String,
  val title: String,
  val entityType: String?,
  val lastModified: Date,
  val container: ResponseResultItemContainer,
  val content: CrossSiteSearchResultsResponseResultsItemContentContent
)
