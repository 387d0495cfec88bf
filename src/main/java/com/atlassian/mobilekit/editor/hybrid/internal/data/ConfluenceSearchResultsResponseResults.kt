/*
 * Holds the Confluence result items, each convertible via toSearchResultItem.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.data

import androidx.annotation.Keep

@Keep
internal data class ConfluenceSearchResultsResponseResults(
    val items: List<ConfluenceSearchResultsResponseResultsItem>
)
