/*
 * Contract for discarding a draft page's local copy, its remote copy, or both, each as an RxJava
 * Completable.
 */
package com.atlassian.android.confluence.core.common.ui.page

import com.atlassian.android.confluence.core.common.internal.model.content.draft.DraftPage
import io.reactivex.Completable

interface DraftDeletionHelper {
    fun discardLocalAndRemoteDraft(draftPage: DraftPage): Completable
    fun discardRemoteDraft(draftPage: DraftPage): Completable
    fun discardLocalDraft(draftPage: DraftPage): Completable
}
