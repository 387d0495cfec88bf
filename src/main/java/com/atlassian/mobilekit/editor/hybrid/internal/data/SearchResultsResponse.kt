/*
 * Outermost layer of the recent-views response that mostRecentViews unwraps.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.data

import androidx.annotation.Keep

@Keep
internal data class SearchResultsResponse(
    val data: SearchResultsResponseData,
)
