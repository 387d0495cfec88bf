/*
 * Top-level wrapper whose single results field holds the item list.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.data

import androidx.annotation.Keep

@Keep
internal data class JiraSearchResultsResponse(
  val results: JiraSearchResultsResponseResults
)
