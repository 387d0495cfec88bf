/*
 * Builds the GraphQL UpdatePageInput that sets a draft page to current, using the draft's remote
 * id as the page id string.
 */
package com.atlassian.android.confluence.core.common.internal.model.content.draft.factory

import com.apollographql.apollo.api.Input
import com.atlassian.android.confluence.core.common.internal.model.content.draft.DraftPage
import com.atlassian.android.confluence.core.type.BodyFormatType
import com.atlassian.android.confluence.core.type.PageBodyInput
import com.atlassian.android.confluence.core.type.PageStatusInput
import com.atlassian.android.confluence.core.type.UpdatePageInput

class DefaultUpdatePageInputFactory : UpdatePageInputFactory {

    override fun make(draftPage: DraftPage): UpdatePageInput {

        // An empty ADF body falls back to the HTML body with the EDITOR format, and otherwise the
        // ADF body is sent as ATLAS_DOC_FORMAT. Emptiness here is decided by the body's own
        // isEmpty().
        val (adf, representation) =
            when (draftPage.adfBody.isEmpty()) {
                true -> Pair(draftPage.htmlBody, BodyFormatType.EDITOR)
                else -> Pair(draftPage.adfBody, BodyFormatType.ATLAS_DOC_FORMAT)
            }

        return UpdatePageInput(
            pageId = draftPage.remotePageId.toString(),
            status = Input.optional(PageStatusInput.CURRENT),
            title = Input.optional(draftPage.title),
            body = Input.optional(PageBodyInput(representation = Input.optional(representation), value = adf.value))
        )
    }
}
