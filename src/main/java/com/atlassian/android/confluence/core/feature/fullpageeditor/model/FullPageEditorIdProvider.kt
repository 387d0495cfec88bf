/*
 * Holds the local draft id and remote page id for the current full-page editor session in a
 * BehaviorRelay that keeps the latest pair. setDraftPageIdentifiers fills the relay. The
 * synchronous id getters then read it and throw if nothing has been set. contentId suspends until
 * a value arrives.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.model

import com.atlassian.android.confluence.core.common.internal.media.provider.ContentIdProvider
import com.atlassian.android.confluence.core.common.internal.model.content.draft.DraftPage
import com.atlassian.android.confluence.core.common.ui.page.editor.LocalDraftIdProvider
import com.atlassian.android.confluence.core.common.ui.page.editor.di.RemotePageIdProvider
import com.atlassian.android.confluence.core.feature.fullpageeditor.di.FullPageEditorScope
import com.jakewharton.rxrelay2.BehaviorRelay
import kotlinx.coroutines.rx2.await

@FullPageEditorScope
class FullPageEditorIdProvider :
    LocalDraftIdProvider, RemotePageIdProvider, ContentIdProvider {

    private val pageIdRelay: BehaviorRelay<PageIds> = BehaviorRelay.create()

    fun setDraftPageIdentifiers(draftPage: DraftPage) {
        pageIdRelay.accept(PageIds(draftPage.localDraftId, draftPage.remotePageId))
    }

    /**
     * Uses !!, so reading this before setDraftPageIdentifiers has been called throws.
     */
    override val localDraftId get() = pageIdRelay.value!!.localId

    override val remotePageId get() = pageIdRelay.value!!.remoteId

    /**
     * Reports only whether identifiers have been set, not whether the remote id itself holds a
     * value.
     */
    override val hasRemotePageId get() = pageIdRelay.hasValue()

    /**
     * firstOrError waits for the first emission because a relay never completes, and the relay
     * replays its latest pair to late callers.
     */
    override suspend fun contentId() = pageIdRelay.firstOrError().await().remoteId
}
