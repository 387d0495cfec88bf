/*
 * Chooses a row's lozenge from two content statuses. Each type carries the string resource that is
 * shown, and UNKNOWN means no lozenge.
 */
package com.atlassian.android.confluence.core.feature.recentlyviewed.view

import androidx.annotation.StringRes
import com.atlassian.android.confluence.core.R
import com.atlassian.android.confluence.core.common.internal.model.content.ContentLastContributedStatus
import com.atlassian.android.confluence.core.common.internal.model.content.ContentStatus

enum class RecentlyViewedLozengeType(@StringRes val textResId: Int) {

    DRAFT(R.string.content_view_lozenge_draft),
    UNPUBLISHED_CHANGES(R.string.content_view_lozenge_unpublished_changes),
    /**
     * Callers check for UNKNOWN before looking up text, because 0 names no string.
     */
    UNKNOWN(0);

    companion object {
        fun resolve(
            contentStatus: ContentStatus,
            contentLastContributedStatus: ContentLastContributedStatus
        ): RecentlyViewedLozengeType = when (contentStatus) {
            // A current page shows UNPUBLISHED_CHANGES only when its last contribution is
            // UNPUBLISHED. A draft always shows DRAFT, and any other status shows nothing.
            ContentStatus.CURRENT -> {
                when (contentLastContributedStatus) {
                    ContentLastContributedStatus.UNPUBLISHED -> UNPUBLISHED_CHANGES
                    else -> UNKNOWN
                }
            }

            ContentStatus.DRAFT -> DRAFT
            else -> UNKNOWN
        }
    }
}
