/*
 * Publishes a draft to the server and turns the outcome into a PublishPageResult. The draft's
 * content status picks the REST endpoint, and the factory builds the request body from the same
 * draft. The call is awaited from the suspend function. HTTP failures become results through
 * mapErrorToResult, and every other exception is rethrown to the caller.
 */
package com.atlassian.android.confluence.core.model.provider.page.draft

import com.atlassian.android.confluence.core.common.error.extension.isHttpError
import com.atlassian.android.confluence.core.common.internal.model.content.ContentStatus
import com.atlassian.android.confluence.core.common.internal.model.content.draft.DraftPage
import com.atlassian.android.confluence.core.common.internal.model.content.draft.factory.RestPublishPageFactory
import com.atlassian.android.confluence.core.feature.drafts.data.network.RestDraftClient
import kotlinx.coroutines.rx2.await

class DefaultDraftPublishProvider(
    private val restDraftClient: RestDraftClient,
    private val restPagePublishFactory: RestPublishPageFactory
) : DraftPublishProvider {

    override suspend fun publishPage(draftPage: DraftPage): PublishPageResult =
        try {
            // Only DRAFT and CURRENT map to an endpoint; UNKNOWN or any other status throws before
            // any network call.
            val observable = when (draftPage.contentStatus) {
                ContentStatus.DRAFT -> restDraftClient.publishDraft(
                    draftPage.remotePageId,
                    restPagePublishFactory.make(draftPage)
                )
                ContentStatus.CURRENT -> restDraftClient.publishEdit(
                    draftPage.remotePageId,
                    restPagePublishFactory.make(draftPage)
                )
                else -> throw IllegalStateException("DraftPage content status is neither CURRENT nor DRAFT")
            }
            observable.await()
            PublishPageResult.Success
        } catch (throwable: Exception) {
            if (throwable.isHttpError()) mapErrorToResult(throwable) else throw throwable
        }
}
