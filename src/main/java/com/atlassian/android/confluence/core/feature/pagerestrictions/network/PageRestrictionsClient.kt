/*
 * Abstraction over the remote call that replaces a page's read and update restrictions.
 */
package com.atlassian.android.confluence.core.feature.pagerestrictions.network

import com.atlassian.android.confluence.core.common.internal.model.content.draft.PageRestrictions
import com.atlassian.android.confluence.core.feature.editpage.UpdatePageRestrictionsMutation

interface PageRestrictionsClient {
    /**
     * Takes the page id as a string and returns the mutation's data payload.
     */
    suspend fun updatePageRestrictions(
        pageId: String, pageRestrictions: PageRestrictions
    ): UpdatePageRestrictionsMutation.Data
}
