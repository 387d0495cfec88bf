/*
 * Removes a draft page on the device, on the server, or both, each returned as an RxJava
 * Completable.
 */
package com.atlassian.android.confluence.core.common.ui.page

import com.atlassian.android.confluence.core.common.internal.model.content.draft.DraftPage
import com.atlassian.android.confluence.core.common.network.backoff.BackoffTransformGenerator
import com.atlassian.android.confluence.core.model.provider.content.uploads.UploadInfoProvider
import com.atlassian.android.confluence.core.model.provider.page.draft.DraftProvider
import io.reactivex.Completable
import kotlinx.coroutines.rx2.rxCompletable

internal class DefaultDraftDeletionHelper(
    private val draftProvider: DraftProvider,
    private val uploadInfoProvider: UploadInfoProvider
) : DraftDeletionHelper {

    companion object {
        private const val TAG = "DefaultDraftDeletionHelper"
    }

    override fun discardLocalAndRemoteDraft(draftPage: DraftPage): Completable {
        // andThen subscribes the remote delete only after the local one completes, so a local
        // failure skips it.
        return discardLocalDraft(draftPage).andThen(discardRemoteDraft(draftPage))
    }

    override fun discardRemoteDraft(draftPage: DraftPage): Completable {
        return if (draftPage.isForUnpublishedPage) {
            draftPage.remotePageId
            // rxCompletable runs the suspending delete when subscribed and fails with whatever it
            // throws.
            rxCompletable {
                draftProvider.deleteRemoteDraft(draftPage)
            }.compose(BackoffTransformGenerator().transformerCompletable())
        } else {
            Completable.complete()
        }
    }

    override fun discardLocalDraft(draftPage: DraftPage): Completable {
        // Uploads stored under the local draft id are cleared only after the draft itself is
        // deleted.
        return draftProvider.deleteLocalDraft(draftPage)
            .andThen(uploadInfoProvider.clearUploads(draftPage.localDraftId))
    }
}
