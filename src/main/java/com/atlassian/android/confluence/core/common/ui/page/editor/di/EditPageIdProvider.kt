/*
 * Exposes the edit presenter's local draft id and remote page id through three id-provider
 * interfaces, reading them live from the presenter last passed to setPresenter. Until setPresenter
 * is called, reading localDraftId, remotePageId or contentId throws because the lateinit field is
 * unset, while hasRemotePageId returns false.
 */
package com.atlassian.android.confluence.core.common.ui.page.editor.di

import com.atlassian.android.confluence.core.common.internal.media.provider.ContentIdProvider
import com.atlassian.android.confluence.core.common.ui.page.editor.EditPageContract
import com.atlassian.android.confluence.core.common.ui.page.editor.LocalDraftIdProvider
import com.atlassian.android.confluence.core.feature.fullpageeditor.di.FullPageEditorScope

@FullPageEditorScope
class EditPageIdProvider : LocalDraftIdProvider, RemotePageIdProvider, ContentIdProvider {

    private lateinit var presenter: EditPageContract.IPageEditPresenter

    fun setPresenter(presenter: EditPageContract.IPageEditPresenter) {
        this.presenter = presenter
    }

    override val localDraftId: String
        get() = presenter.localDraftId

    override val remotePageId: Long
        get() = presenter.remotePageId

    // False until a presenter has been set.
    override val hasRemotePageId: Boolean
        get() = this::presenter.isInitialized && presenter.hasRemotePageId

    /**
     * Returns remotePageId without suspending, so the same setPresenter precondition applies.
     */
    override suspend fun contentId(): Long = remotePageId
}
