/*
 * Pairs a nested search result's id with its type string.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.data

import androidx.annotation.Keep

@Keep
internal data class CrossSiteSearchResultsResponseResultsItemContentContent(
  val id: String,
  val type: String
)
