/*
 * Fetches recently viewed pages from the remote client, saves them in the local store, and exposes
 * the store's contents as a stream. Readers get data only through streamRecentlyViewed. The two
 * request methods return Completables that complete once a fetched page has been saved, and the
 * saved rows then reach readers through the store's stream rather than through the request result.
 * A restart clears the cached rows before saving, while a follow-up request adds to them.
 */
package com.atlassian.android.confluence.core.feature.recentlyviewed.provider

import com.atlassian.android.confluence.core.common.db.paging.DbPagedCollection
import com.atlassian.android.confluence.core.common.internal.model.PagedCollection
import com.atlassian.android.confluence.core.common.internal.site.Site
import com.atlassian.android.confluence.core.common.internal.site.resolveSiteUrlPath
import com.atlassian.android.confluence.core.feature.recentlyviewed.data.database.RecentlyViewedStore
import com.atlassian.android.confluence.core.feature.recentlyviewed.data.models.RecentlyViewedPageMetadata
import com.atlassian.android.confluence.core.feature.recentlyviewed.data.models.toRecentlyViewedModel
import com.atlassian.android.confluence.core.feature.recentlyviewed.data.network.ApolloRecentClient
import com.atlassian.android.confluence.core.feature.viewpage.metadata.data.db.DbPageMetadata
import com.atlassian.android.confluence.viewpagecomments.viewpage.metadata.provider.model.toDbPageMetadata

import io.reactivex.Completable
import io.reactivex.Observable

private const val TAG = "RecentlyViewedProvider"

class DefaultRecentlyViewedProvider(
    private val recentlyViewedStore: RecentlyViewedStore,
    private val apolloRecentClient: ApolloRecentClient,
    private val site: Site
) : RecentlyViewedProvider {

    /**
     * Each store emission is converted from database rows to view models, and the last-page flag
     * and end cursor pass through unchanged.
     */
    override fun streamRecentlyViewed(): Observable<PagedCollection<RecentlyViewedPageMetadata>> =
        recentlyViewedStore
            .stream()
            .map { (items, isLast, endCursor) ->
                PagedCollection(items.map(DbPageMetadata::toRecentlyViewedModel), isLast, endCursor)
            }

    override fun requestRestartRecentlyViewed(pageSize: Int): Completable =
        requestRecentlyViewed(
            start = 0,
            pageSize = pageSize,
            clearCache = true
        )

    override fun requestMoreRecentlyViewed(start: Int, pageSize: Int): Completable =
        requestRecentlyViewed(
            start = start,
            pageSize = pageSize,
            clearCache = false
        )

    /**
     * Both request methods use this. For example, a restart with page size 50 asks for offset 0
     * and replaces the cache, while a later call with start 50 keeps the existing rows.
     */
    private fun requestRecentlyViewed(
        start: Int,
        pageSize: Int,
        clearCache: Boolean
    ): Completable =
        apolloRecentClient
            .getRecentlyViewedContent(start, pageSize)
            .doOnSuccess { data ->
                with(data.search!!) {
                    // If the search result or its node list is null, the !! throws inside
                    // doOnSuccess, so the Completable ends with an error and nothing is stored.
                    // Null entries inside the list are dropped. Items are sorted newest first by
                    // lastSeenDate, but only within this one fetched page.
                    val pageData = nodes!!
                        .filterNotNull()
                        .map { pageNode -> pageNode.toDbPageMetadata(site::resolveSiteUrlPath) }
                        .let { listOfItems ->
                            listOfItems.sortedByDescending(DbPageMetadata::lastSeenDate)
                        }
                    // A missing pageInfo counts as having no next page, so the saved page is
                    // marked as the last one.
                    val hasNextPage = pageInfo?.hasNextPage ?: false

                    // Paging is by offset here, so no end cursor is saved.
                    recentlyViewedStore.upsertRecentlyViewedPages(
                        page = DbPagedCollection(pageData, isLast = hasNextPage.not(), endCursor = null),
                        clearCache = clearCache
                    )
                }
            }
            .ignoreElement()
}
