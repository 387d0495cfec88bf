/*
 * Consumer for the attachments returned when media files are attached to the page. It rewrites
 * image tags in the current draft HTML body using those attachments, then saves a copy of the
 * draft with the rewritten body.
 */
package com.atlassian.android.confluence.core.common.ui.page.editor

import com.atlassian.android.confluence.core.common.internal.model.content.draft.DraftBody
import com.atlassian.android.confluence.core.common.internal.model.content.file.PageAttachment
import com.atlassian.android.confluence.core.common.ui.page.media.ImageTagReplacer

import io.reactivex.functions.Consumer

internal class EditPagePresenterObserveEditPageModel21(
    private val presenter: EditPagePresenter
) : Consumer<List<PageAttachment>> {
    override fun accept(pageAttachments: List<PageAttachment>) {
        val htmlBody = presenter.draftPage.htmlBody.value

        val draftBodyWithUpdatedImages = ImageTagReplacer().processPageAttachments(htmlBody, pageAttachments)
        presenter.saveDraft(presenter.draftPage.copy(htmlBody = DraftBody.HtmlBody(draftBodyWithUpdatedImages)))
    }
}
