package com.atlassian.android.confluence.core.feature.editpage.data.network

import com.atlassian.android.confluence.core.feature.editpage.CreateDraftMutation
import com.atlassian.android.confluence.core.feature.editpage.PublishEditMutation
import com.atlassian.android.confluence.core.type.UpdatePageInput

/**
 * Unlike the Rx-based clients in this package, these calls suspend and must run inside a
 * coroutine. A null parentId is allowed when creating a draft.
 */
interface ApolloDraftClient {
    /**
     * Creates a new draft page in a given space
     *
     * @param spaceKey the target space where a new page will be saved
     * @param parentId the ID of the parent page
     */
    suspend fun createDraft(spaceKey: String, title: String, parentId: String?): CreateDraftMutation.Data

    /**
     * Publishes the edit of an existing page
     *
     * @param remotePageId the remote page ID where the edit will take place
     * @param draft the draft of the page that will be published
     */
    suspend fun publishEdit(remotePageId: Long, draft: UpdatePageInput): PublishEditMutation.Data
}
