/*
 * Top-level wrapper for a Confluence search response, holding its results object.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.data

import androidx.annotation.Keep

@Keep
internal data class ConfluenceSearchResultsResponse(
    val results: ConfluenceSearchResultsResponseResults
)
