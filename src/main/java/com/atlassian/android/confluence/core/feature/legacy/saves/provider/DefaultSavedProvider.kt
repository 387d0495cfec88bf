/*
 * Keeps the saved-pages list in a local store and refreshes it from the GraphQL client. Callers
 * subscribe to streamSaved for the store contents, then call requestRestartSaved or
 * requestMoreSaved. Each request writes one fetched page into the store, and the new contents
 * reach subscribers through the stream rather than through the returned Completable.
 */
package com.atlassian.android.confluence.core.feature.legacy.saves.provider

import com.atlassian.android.confluence.core.common.db.paging.DbPagedCollection
import com.atlassian.android.confluence.core.common.internal.model.PagedCollection
import com.atlassian.android.confluence.core.common.internal.site.Site
import com.atlassian.android.confluence.core.common.internal.site.resolveSiteUrlPath
import com.atlassian.android.confluence.core.feature.legacy.saves.network.ApolloSavesClient
import com.atlassian.android.confluence.core.feature.saves.data.database.SavedStore
import com.atlassian.android.confluence.core.feature.saves.data.models.SavedPageMetadata
import com.atlassian.android.confluence.core.feature.saves.data.models.toSavedPageMetadata
import com.atlassian.android.confluence.viewpagecomments.viewpage.metadata.provider.model.toDbPageMetadata
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * A repository for accessing Saved data. Provides simple element access.
 */
class DefaultSavedProvider(
    private val savedStore: SavedStore,
    private val apolloSavesClient: ApolloSavesClient,
    private val site: Site
) : SavedProvider {

    /**
     * Each store emission is rebuilt with the same hasNext and cursor values, converting only the
     * items to SavedPageMetadata.
     */
    override fun streamSaved(): Observable<PagedCollection<SavedPageMetadata>> =
        savedStore.stream().map { pagedCollection ->
            val (items, hasNext, cursor) = pagedCollection

            PagedCollection(
                items.map { it.toSavedPageMetadata() },
                hasNext,
                cursor
            )
        }

    /**
     * Fetches from the first page, with clearDbCache set so the store is told to drop what it
     * cached before this page.
     */
    override fun requestRestartSaved(): Completable = requestSaved(
        cursor = null,
        clearDbCache = true
    )

    /**
     * Fetches the page after cursor without the clear flag.
     */
    override fun requestMoreSaved(cursor: String): Completable = requestSaved(
        cursor = cursor,
        clearDbCache = false
    )

    /**
     * Asks the API for a page of Saved list data and stores it so it's emitted by [streamSaved].
     */
    private fun requestSaved(
        cursor: String?,
        clearDbCache: Boolean
    ): Completable {
        // A missing search, nodes, node content or hasNextPage throws a NullPointerException
        // inside doOnSuccess, which fails the Completable, while null entries in nodes are just
        // dropped.
        return apolloSavesClient.getSavedPages(cursor)
            .doOnSuccess { data ->
                val dbPageMetadataList = data
                    .search!!
                    .nodes!!
                    .filterNotNull()
                    .map { node ->
                        node.content!!.toDbPageMetadata(site::resolveSiteUrlPath)
                    }

                val hasNextPage = data.search!!.pageInfo!!.hasNextPage!!
                val endCursor = data.search!!.pageInfo!!.endCursor
                // Without a usable cursor there's no way to load the next page
                val isLastPage = !(hasNextPage && !endCursor.isNullOrEmpty())

                // Example: hasNextPage true with an empty endCursor gives isLastPage true, so the
                // stored endCursor is null; only hasNextPage true with a non-empty cursor keeps
                // that cursor.
                val pagedCollection = DbPagedCollection(
                    items = dbPageMetadataList,
                    isLast = isLastPage,
                    endCursor = if (isLastPage) null else endCursor
                )

                // The store write runs before the Completable completes, and ignoreElement
                // discards the data so callers see only success or error.
                savedStore.upsertSavedPages(pagedCollection, clearDbCache)
            }.ignoreElement()
    }
}
