package com.atlassian.android.confluence.core.feature.drafts.data.network

import com.atlassian.android.confluence.core.common.internal.model.network.content.create.RestPublishPage
import com.atlassian.android.confluence.core.feature.editpage.data.network.model.RestPublishedPage
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Interacts with the draft publishing endpoints.
 */
interface RestDraftClient {

    /**
     * Publishes the provided page as the current version.
     */
    fun publishEdit(id: Long, content: RestPublishPage): Single<RestPublishedPage>

    /**
     * Publishes the draft of a page.
     */
    fun publishDraft(id: Long, content: RestPublishPage): Single<RestPublishedPage>

    /**
     * Deletes the draft on the server.
     */
    fun deleteDraft(id: Long): Completable
}
