/*
 * Keeps the local saved-pages store filled from the network and exposes it as a stream. Callers
 * observe streamSaved, which converts each store emission into SavedPageMetadata.
 * requestRestartSaved and requestMoreSaved fetch one page through ApolloSavesClient and write it
 * into the store, so new data reaches observers through the stream rather than through the
 * returned Completable. A restart sends no cursor and passes clearCache as true to the store,
 * while a request for more continues from the given cursor.
 */
package com.atlassian.android.confluence.core.feature.saves.provider

import com.atlassian.android.confluence.core.common.db.paging.DbPagedCollection
import com.atlassian.android.confluence.core.common.internal.model.PagedCollection
import com.atlassian.android.confluence.core.common.internal.site.Site
import com.atlassian.android.confluence.core.common.internal.site.resolveSiteUrlPath
import com.atlassian.android.confluence.core.feature.saves.SavesQuery
import com.atlassian.android.confluence.core.feature.saves.data.database.SavedStore
import com.atlassian.android.confluence.core.feature.saves.data.models.SavedPageMetadata
import com.atlassian.android.confluence.core.feature.saves.data.models.toSavedPageMetadata
import com.atlassian.android.confluence.core.feature.saves.data.network.ApolloSavesClient
import com.atlassian.android.confluence.viewpagecomments.viewpage.metadata.provider.model.toDbPageMetadata

import io.reactivex.Completable
import io.reactivex.Observable

internal class DefaultSavedProvider(
    private val savedStore: SavedStore,
    private val apolloSavesClient: ApolloSavesClient,
    private val site: Site
) :
    SavedProvider {

    override fun streamSaved(): Observable<PagedCollection<SavedPageMetadata>> {
        return savedStore.stream()
            .map { (data, hasNext, after) ->
                val savedPageMetadata = data.map { it.toSavedPageMetadata() }
                // The store's hasNext flag and cursor pass through unchanged, so callers can hand
                // the after value to requestMoreSaved.
                PagedCollection(savedPageMetadata, hasNext, after)
            }
    }

    override fun requestRestartSaved(): Completable {
        return requestSaved(null, true)
    }

    override fun requestMoreSaved(cursor: String): Completable {
        return requestSaved(cursor, false)
    }

    /**
     * If any of the forced fields below is null, the throw inside doOnSuccess makes the
     * Completable end with an error and nothing is written to the store.
     */
    private fun requestSaved(cursor: String?, clearCache: Boolean): Completable {
        // doOnSuccess runs the store write before the success signal, so the Completable
        // completes only after the store is updated.
        return apolloSavesClient
            .getSavedPages(cursor)
            .doOnSuccess { response: SavesQuery.Data ->
                val re = response.search!!.nodes!!.filterNotNull()
                    .map { node -> node.content!!.toDbPageMetadata(site::resolveSiteUrlPath) }
                val hasNextPage = response.search!!.pageInfo!!.hasNextPage!!
                val pageEndCursor = response.search!!.pageInfo!!.endCursor
                // The last page is reached when there is no next page or no cursor to continue from
                val isLastPage = !hasNextPage || pageEndCursor.isNullOrEmpty()
                // For example, hasNextPage true with an empty endCursor counts as the last page,
                // so the store receives hasNext false and a null cursor.
                val endCursor = if (isLastPage) null else pageEndCursor
                savedStore.upsertSavedPages(
                    DbPagedCollection(
                        re,
                        !isLastPage,
                        endCursor
                    ), clearCache
                )
            }.ignoreElement()
    }
}
