/*
 * Resolves the metadata used when creating a draft at a global, page or space location. Each
 * request tries the network first. A successful reply is written to the draft-metadata database,
 * and its ancestors are written to the page tree store, before it is mapped to the model with its
 * location context. If the network fails, the error is logged and the stored entry for the same
 * location is returned. If no stored entry exists, the network request is subscribed again, so its
 * second outcome is what the caller gets.
 */
package com.atlassian.android.confluence.core.model.provider.content.metadata

import com.atlassian.android.confluence.core.common.db.content.draft.metadata.DbDraftMetadata
import com.atlassian.android.confluence.core.common.internal.model.content.draft.DraftMetadata
import com.atlassian.android.confluence.core.common.internal.model.content.draft.toDb
import com.atlassian.android.confluence.core.common.internal.model.content.draft.toModel
import com.atlassian.android.confluence.core.common.internal.model.rest.expandables.RestAncestor
import com.atlassian.android.confluence.core.feature.drafts.data.database.DbDraftMetadataClient
import com.atlassian.android.confluence.core.feature.drafts.data.network.RestDraftMetadataClient
import com.atlassian.android.confluence.core.feature.pagetree.data.database.TreePageStore
import com.atlassian.android.confluence.core.feature.pagetree.data.model.toDb
import com.atlassian.mobile.confluence.rest.model.content.RestCreateMetadata
import com.atlassian.mobile.confluence.rest.model.content.toModel
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

private const val TAG = "DefaultDraftMetadataProvider"

class DefaultDraftMetadataProvider(
    private val restClient: RestDraftMetadataClient,
    private val dbClient: DbDraftMetadataClient,
    private val treePageStore: TreePageStore
) : DraftMetadataProvider {

    override fun getDraftMetadata(): Single<DraftMetadata> {
        val context = DraftMetadata.ContentLocationContext.GLOBAL
        // This chain is cold and may be subscribed twice below, so a retry repeats the request and
        // the store side effects.
        val networkResponse = restClient.getMetadataForGlobalLocation()
            .doOnSuccess(storeNetwork(context))
            .map(mapNetwork(context))

        // This is only subscribed after the network chain has errored.
        val databaseFallback = dbClient.getGlobalLocation()
            .map(mapDatabase())

        // On network failure fall back to the stored metadata, otherwise retry the network
        return networkResponse
            .toMaybe()
            .doOnError(::onNetworkError)
            .onErrorResumeNext(databaseFallback)
            .switchIfEmpty(networkResponse)
    }

    /**
     * Same network-then-database flow as the global case, keyed by page id with PAGE context.
     */
    override fun getDraftMetadataForPage(pageId: Long): Single<DraftMetadata> {
        val context = DraftMetadata.ContentLocationContext.PAGE
        val networkResponse = restClient.getMetadataForPage(pageId)
            .doOnSuccess(storeNetwork(context))
            .map(mapNetwork(context))

        val databaseFallback = dbClient.getPageLocation(pageId)
            .map(mapDatabase())

        return networkResponse
            .toMaybe()
            .doOnError(::onNetworkError)
            .onErrorResumeNext(databaseFallback)
            .switchIfEmpty(networkResponse)
    }

    /**
     * Same flow keyed by space key with SPACE context.
     */
    override fun getDraftMetadataForSpace(spaceKey: String): Single<DraftMetadata> {
        val context = DraftMetadata.ContentLocationContext.SPACE
        val networkResponse = restClient.getMetadataForSpace(spaceKey)
            .doOnSuccess(storeNetwork(context))
            .map(mapNetwork(context))

        val databaseFallback = dbClient.getSpaceLocation(spaceKey)
            .map(mapDatabase())

        return networkResponse
            .toMaybe()
            .doOnError(::onNetworkError)
            .onErrorResumeNext(databaseFallback)
            .switchIfEmpty(networkResponse)
    }

    /**
     * Runs before mapping. An exception from either store turns a network success into an error,
     * which then sends the request to the database fallback.
     */
    private fun storeNetwork(context: DraftMetadata.ContentLocationContext): Consumer<RestCreateMetadata> = Consumer { metadata ->
        dbClient.writeDraftMetadata(metadata.toDb(context = context))
        writeTreeData(ancestors = metadata.location.ancestors, spaceKey = metadata.location.space.key)
    }

    private fun mapNetwork(context: DraftMetadata.ContentLocationContext): Function<RestCreateMetadata, DraftMetadata> = Function { it.toModel(context) }

    /**
     * Takes no context, because the stored record already holds the context written by
     * storeNetwork.
     */
    private fun mapDatabase(): Function<DbDraftMetadata, DraftMetadata> = Function { it.toModel() }

    /**
     * Only logs. The error still flows on to onErrorResumeNext, which chooses the fallback.
     */
    private fun onNetworkError(throwable: Throwable) {
        Sawyer.unsafe.e(TAG, throwable, "Receiving error, switching to Disk to check if there is a fallback")
    }

    /**
     * Each ancestor is converted under the location's space key before being added. An empty
     * ancestor list adds no pages.
     */
    private fun writeTreeData(ancestors: List<RestAncestor>, spaceKey: String) {
        treePageStore.addPages(
            pages = ancestors.toDb(spaceKey)
        )
    }
}
