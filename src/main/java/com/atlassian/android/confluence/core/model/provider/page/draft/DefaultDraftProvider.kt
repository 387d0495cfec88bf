/*
 * Reads, stores, publishes and deletes page drafts by combining a local database with two remote
 * clients. Reads of the active and create-page drafts go through DraftReader. Local writes turn a
 * DraftPage into one aggregate of the page row, its user and group restrictions and its ordered
 * ancestors, which the DAO writes in a single call. Publishing goes over REST, except edits when
 * the GraphQL flag is set. Suspend functions are bridged to RxJava with rxCompletable, rxSingle
 * and await.
 */
package com.atlassian.android.confluence.core.model.provider.page.draft

import com.atlassian.android.confluence.core.common.internal.model.content.draft.DraftPage
import com.atlassian.android.confluence.core.common.internal.model.content.draft.copy
import com.atlassian.android.confluence.core.common.internal.model.content.draft.toDraftPageEntity
import com.atlassian.android.confluence.core.common.internal.model.content.draft.toPageDraftGroupRestrictionEntity
import com.atlassian.android.confluence.core.common.internal.model.content.draft.toPageDraftUserRestriction
import com.atlassian.android.confluence.core.common.internal.model.content.draft.factory.RestPublishPageFactory
import com.atlassian.android.confluence.core.common.internal.model.content.draft.factory.UpdatePageInputFactory
import com.atlassian.android.confluence.core.feature.drafts.data.database.PageDraftAncestorEntity
import com.atlassian.android.confluence.core.feature.drafts.data.database.PageDraftAndRestrictions
import com.atlassian.android.confluence.core.feature.drafts.data.database.PageDraftAndRestrictionsDao
import com.atlassian.android.confluence.core.feature.drafts.data.network.RestDraftClient
import com.atlassian.android.confluence.core.feature.editpage.data.network.ApolloDraftClient
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.rx2.rxSingle

/**
 * Log tag for the debug trace written before each local draft write.
 */
private const val TAG = "DefaultDraftProvider"

/**
 * An implementation of [DraftProvider]
 */
class DefaultDraftProvider(
    private val draftReader: DraftReader,
    private val restDraftClient: RestDraftClient,
    private val apolloDraftClient: ApolloDraftClient,
    private val pageDraftAndRestrictionsDao: PageDraftAndRestrictionsDao,
    private val restPagePublishFactory: RestPublishPageFactory,
    private val updatePageInputFactory: UpdatePageInputFactory,
    @GraphQLEditPublish private val graphQLEditPublish: Boolean
) : DraftProvider {

    override fun getActiveDraft(): Maybe<DraftPage> = draftReader.getActiveDraft()

    override fun getDraftCreatePage(key: String): Single<DraftPage> =
        draftReader.getDraftCreatePage(key)

    /**
     * The request body is built from the whole draft by the REST factory and sent to the draft's
     * remote page id; the server reply is wrapped in PublishedPage.
     */
    override fun publishExistingDraft(draft: DraftPage): Single<PublishedPage> =
        restDraftClient.publishDraft(
            draft.remotePageId,
            restPagePublishFactory.make(draft)
        )
            .map(::PublishedPage)

    override suspend fun deleteRemoteDraft(draft: DraftPage) =
        deleteRemoteDraft(draft.remotePageId)

    override suspend fun deleteRemoteDraft(remotePageId: Long) {
        // await suspends until the Completable finishes, so a failed delete is rethrown to the
        // caller.
        restDraftClient.deleteDraft(remotePageId).await()
    }

    override fun saveDraftPage(draft: DraftPage): Completable = writeDraft(draft)

    /**
     * fromAction defers all mapping and the database write until subscription, and any exception
     * thrown inside becomes the Completable's error.
     */
    private fun writeDraft(draft: DraftPage): Completable = Completable.fromAction {

        // Every restriction and ancestor row is keyed by this id so the DAO can link them to the
        // draft row.
        val localDraftId = draft.localDraftId.toLong()
        val draftPageEntity = draft.toDraftPageEntity()
        val userRestrictions = draft.pageRestrictions.userRestrictions.map {
            it.toPageDraftUserRestriction(localDraftId)
        }
        val groupRestrictions = draft.pageRestrictions.groupRestrictions.map {
            it.toPageDraftGroupRestrictionEntity(localDraftId)
        }
        // The list position is stored as the order, e.g. the first ancestor gets 0 and the second
        // gets 1, so the hierarchy order can be rebuilt on read.
        val ancestors = draft.ancestors.mapIndexed { index, ancestorPageDraft ->
            PageDraftAncestorEntity(
                localDraftId,
                ancestorPageDraft.id,
                ancestorPageDraft.title,
                index
            )
        }

        val pageDraftAndRestrictions = PageDraftAndRestrictions(
            draftPageEntity,
            userRestrictions,
            groupRestrictions,
            ancestors
        )

        Sawyer.safe.d(TAG, "Writing draft: [%1s]", pageDraftAndRestrictions)

        pageDraftAndRestrictionsDao.write(pageDraftAndRestrictions)
    }

    /**
     * Clears all local drafts, not only [draft].
     */
    override fun deleteLocalDraft(draft: DraftPage): Completable = rxCompletable {
        // The DAO's deleteAll ignores the given draft, so every stored draft is removed.
        clearAllDrafts()
    }

    override suspend fun clearAllDrafts() {
        pageDraftAndRestrictionsDao.deleteAll()
    }

    /**
     *  Creates an empty draft through [ApolloDraftClient], copies its fields into [draft], and returns it.
     */
    override fun publishEmptyDraft(draft: DraftPage): Single<DraftPage> {
        return rxSingle {
            // The !! operators throw when metadata or its space is missing; inside rxSingle that
            // becomes an error of the returned Single. A null parentId is passed on as null.
            val draftMetadata = draft.draftMetadata!!
            apolloDraftClient.createDraft(
                draftMetadata.space!!.key,
                draft.title,
                draftMetadata.parentId?.toString()
            )
        }.map { draft.copy(it) }
    }

    override fun publishEdit(remotePageId: Long, draft: DraftPage): Single<PublishedPage> {

        // The constructor flag picks the client; both paths build the input from the same draft
        // and wrap the result in PublishedPage.
        return if (graphQLEditPublish) {
            rxSingle {
                apolloDraftClient.publishEdit(
                    remotePageId,
                    updatePageInputFactory.make(draft)
                )
            }
                .map(::PublishedPage)
        } else {
            restDraftClient.publishEdit(
                remotePageId,
                restPagePublishFactory.make(draft)
            )
                .map(::PublishedPage)
        }
    }

    /**
     * isEmpty emits true when the DAO's Maybe completes without a value, so the negation is true
     * only when an active draft row exists. This reads the DAO directly rather than going through
     * DraftReader.
     */
    override fun hasActiveDraft(): Single<Boolean> = pageDraftAndRestrictionsDao.getActiveDraft().isEmpty.map { !it }
}
