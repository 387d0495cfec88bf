/*
 * Holds the container title copied into a search result's one-element list.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.data

import androidx.annotation.Keep

@Keep
internal data class JiraSearchResultsResponseResultsItemContainer(
  val title: String
)
