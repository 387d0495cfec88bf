/*
 * Innermost layer: its nodes list is what mostRecentViews maps into results.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.data

import androidx.annotation.Keep

@Keep
internal data class SearchResultsResponseMyActivitiesViewed(
    val nodes: List<ActivityNode>,
)
