/*
 * Receives the attachments produced by uploads, rewrites the draft's HTML through ImageTagReplacer
 * so its image tags refer to them, and saves the result through the presenter's saveDraft.
 */
package com.atlassian.android.confluence.core.common.ui.page.editor

import com.atlassian.android.confluence.core.common.internal.model.content.draft.DraftBody
import com.atlassian.android.confluence.core.common.internal.model.content.file.PageAttachment
import com.atlassian.android.confluence.core.common.ui.page.media.ImageTagReplacer

import io.reactivex.functions.Consumer

internal class ImageTagInsertConsumer(private val presenter: EditPagePresenter) : Consumer<List<PageAttachment>> {
    override fun accept(uploadedAttachments: List<PageAttachment>) {
        // Uses the body as the store holds it at the moment the attachments arrive.
        val updatedHtml =
            ImageTagReplacer().processPageAttachments(presenter.draftPage!!.htmlBody.value, uploadedAttachments)
        presenter.saveDraft(presenter.draftPage!!.copy(htmlBody = DraftBody.HtmlBody(updatedHtml)))
    }
}
