/*
 * Keeps the draft page being edited in memory and writes it to disk through the draft provider.
 * Either init or saveInMemory must run before draftPage is read. save updates memory first, so the
 * draft it is given is the one written.
 */
package com.atlassian.android.confluence.core.common.ui.page.editor.draft

import com.atlassian.android.confluence.core.common.internal.model.content.draft.DraftPage
import com.atlassian.android.confluence.core.feature.editpage.EditPageRequest
import com.atlassian.android.confluence.core.model.provider.page.draft.DraftProvider
import io.reactivex.Completable

class DraftPageStore(private val draftProvider: DraftProvider) {

    /**
     * Reading draftPage before init or saveInMemory has assigned this throws, as with any unset
     * lateinit property.
     */
    private lateinit var _draftPage: DraftPage

    val draftPage: DraftPage
        get() = _draftPage

    /**
     * Not to be confused with [draftPage]
     */
    var existingDraftPage: DraftPage? = null

    fun init(request: EditPageRequest) {
        _draftPage = DraftPage(
            contentStatus = request.contentStatus,
            contentType = request.contentType
        )
    }

    fun saveInMemory(draftPage: DraftPage) {
        _draftPage = draftPage
    }

    fun saveToDisk(): Completable = draftProvider.saveDraftPage(draftPage)

    fun save(draftPage: DraftPage): Completable {
        saveInMemory(draftPage)
        return saveToDisk()
    }
}
