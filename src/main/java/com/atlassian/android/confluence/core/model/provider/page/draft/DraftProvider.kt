/*
 * Declares the draft operations: Rx types for local reads, saves and publishing, and suspend
 * functions for remote deletion and clearing all drafts.
 */
package com.atlassian.android.confluence.core.model.provider.page.draft

import com.atlassian.android.confluence.core.common.internal.model.content.draft.DraftPage
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

interface DraftProvider {
    fun hasActiveDraft(): Single<Boolean>

    fun getActiveDraft(): Maybe<DraftPage>

    fun getDraftCreatePage(key: String): Single<DraftPage>

    fun saveDraftPage(draft: DraftPage): Completable

    fun deleteLocalDraft(draft: DraftPage): Completable

    /**
     * Two overloads delete a remote draft, one by server page id alone and one from the whole
     * DraftPage.
     */
    suspend fun deleteRemoteDraft(remotePageId: Long)

    suspend fun deleteRemoteDraft(draft: DraftPage)

    suspend fun clearAllDrafts()

    fun publishEmptyDraft(draft: DraftPage): Single<DraftPage>

    fun publishExistingDraft(draft: DraftPage): Single<PublishedPage>

    fun publishEdit(remotePageId: Long, draft: DraftPage): Single<PublishedPage>
}
