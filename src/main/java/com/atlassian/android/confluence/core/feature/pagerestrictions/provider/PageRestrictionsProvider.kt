/*
 * Contract for applying new restrictions to the page behind a draft.
 */
package com.atlassian.android.confluence.core.feature.pagerestrictions.provider

import com.atlassian.android.confluence.core.common.internal.model.content.draft.DraftPage
import com.atlassian.android.confluence.core.common.internal.model.content.draft.PageRestrictions

interface PageRestrictionsProvider {
    /**
     * The draft is passed whole; the default implementation reads its remotePageId and
     * contentType.
     */
    suspend fun update(draftPage: DraftPage, pageRestrictions: PageRestrictions)
}
