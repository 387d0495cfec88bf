/*
 * Holds the myActivities layer, one step along mostRecentViews' unwrapping chain.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.data

import androidx.annotation.Keep

@Keep
internal data class SearchResultsResponseActivities(
    val myActivities: SearchResultsResponseMyActivities,
)
