/*
 * Wraps the all layer, second to last before the activity nodes.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.data

import androidx.annotation.Keep

@Keep
internal data class SearchResultsResponseMyActivities(
    val all: SearchResultsResponseMyActivitiesViewed,
)
