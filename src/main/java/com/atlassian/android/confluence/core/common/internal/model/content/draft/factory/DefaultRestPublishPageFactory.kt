/*
 * Turns a draft page into the REST payload that publishes it as current content. The draft's
 * metadata and its space must both be present, or make throws IllegalArgumentException. The body
 * is then chosen and wrapped by createRestContentStorage, which also attaches the remote page id.
 */
package com.atlassian.android.confluence.core.common.internal.model.content.draft.factory

import com.atlassian.android.confluence.core.common.internal.model.content.ContentStatus
import com.atlassian.android.confluence.core.common.internal.model.content.ContentType
import com.atlassian.android.confluence.core.common.internal.model.content.draft.DraftPage
import com.atlassian.android.confluence.core.common.internal.model.network.content.create.RestCreateSpace
import com.atlassian.android.confluence.core.common.internal.model.network.content.create.RestPublishPage
import com.atlassian.android.confluence.core.common.internal.model.rest.expandables.RestVersion
import com.atlassian.mobile.confluence.rest.model.content.RestContentBody
import com.atlassian.mobilekit.module.editor.content.Content

class DefaultRestPublishPageFactory : RestPublishPageFactory {

    override fun make(draftPage: DraftPage): RestPublishPage {
        val draftMetadata = requireNotNull(draftPage.draftMetadata) {
            "DraftCreatePage::toRest() draftMetadata cannot be null when transforming" +
                " to RestPublishPage."
        }

        val space = requireNotNull(draftMetadata.space) {
            "DraftCreatePage::toRest() draftMetadata.space cannot be null when transforming" +
                " to RestPublishPage."
        }

        // If the ADF body equals the editor's empty-document JSON, the HTML body is sent instead,
        // so a draft that holds only HTML content still publishes that content.
        val body = when (draftPage.adfBody.value) {
            Content.emptyContentJSON() -> draftPage.htmlBody
            else -> draftPage.adfBody
        }

        // Ancestors and restrictions are left null, and the version carries only the updated
        // version number and the minor-edit flag. The content type must map to a REST type, or the
        // !! throws NullPointerException.
        return RestPublishPage(
            title = draftPage.title,
            status = ContentStatus.CURRENT.value,
            type = ContentType.toRest(draftPage.contentType)!!,
            space = RestCreateSpace(key = space.key),
            body = RestContentBody(
                restContentStorage = createRestContentStorage(draftPage.remotePageId, body)
            ),
            ancestors = null,
            restrictions = null,
            version = RestVersion(
                null,
                null,
                null,
                draftPage.getUpdatedVersion(),
                draftPage.minorEdit
            )
        )
    }
}
