package com.atlassian.android.confluence.core.feature.recentlyviewed.model

import com.atlassian.android.confluence.core.common.internal.model.content.ContentStatus
import com.atlassian.android.confluence.core.fragment.PageOverview

/**
 * A [RecentsPageOverview] is a model specifically created to model the [PageOverview] used in the Recents screen.
 */
data class RecentsPageOverview(
    /**
     * Last seen timestamp of the page, if any.
     */
    val timestamp: String?,
    /**
     * The [PageOverview] that we hold as backing for our RecentsPageOverview object
     */
    val pageOverview: PageOverview
) {
    /**
     * Returns true if and only if the [pageOverview] is not in the
     * [trashed][ContentStatus.TRASHED] state.
     */
    fun isNotTrashed(): Boolean {
        // A null or any other status counts as not trashed. Only an exact match on the trashed
        // value returns false.
        return pageOverview.status != ContentStatus.TRASHED.value
    }

    override fun toString(): String = "RecentsPageOverview(██)"
}
