/*
 * Content under data; its activities field leads on toward the nodes.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.data

import androidx.annotation.Keep

@Keep
internal data class SearchResultsResponseData(
    val activities: SearchResultsResponseActivities,
)
