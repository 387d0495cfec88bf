/*
 * Picks the user fields to display for a page overview by looking at the page's status.
 */
package com.atlassian.android.confluence.core.feature.recentlyviewed.provider

import com.atlassian.android.confluence.core.common.internal.model.content.ContentStatus
import com.atlassian.android.confluence.core.fragment.PageOverview
import com.atlassian.android.confluence.core.fragment.UserFields

class PageOverviewUserFieldsResolver {
    fun resolve(pageOverview: PageOverview): UserFields {
        // Drafts take the user from the version, other pages from the history.
        val isDraft = pageOverview.status == ContentStatus.DRAFT.value
        val userFields = if (isDraft) {
            // The !! throws a NullPointerException when any link in the chosen chain is null; the
            // other chain is never tried as a fallback.
            pageOverview.version?.knownUser?.fragments?.userFields!!
        } else {
            pageOverview.history?.knownUser?.fragments?.userFields!!
        }
        return userFields
    }
}
