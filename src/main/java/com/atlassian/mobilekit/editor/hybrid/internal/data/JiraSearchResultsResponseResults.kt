/*
 * Holds the list of items inside a Jira search response.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.data

import androidx.annotation.Keep

@Keep
internal data class JiraSearchResultsResponseResults(
  val items: List<JiraSearchResultsResponseResultsItem>
)
