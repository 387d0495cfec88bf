package com.atlassian.android.confluence.core.model.provider.page.draft

import com.atlassian.android.confluence.core.common.internal.model.content.draft.DraftPage

/**
 * Exposes publishing as one suspending call returning a PublishPageResult.
 */
interface DraftPublishProvider {
    /**
     * Publishes the [draftPage] to the server
     */
    suspend fun publishPage(draftPage: DraftPage): PublishPageResult
}
