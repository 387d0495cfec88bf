/*
 * Fetches a page's metadata and analytics from the network and writes them into several local
 * stores, and also offers small single-store operations on that metadata. updateMetadata starts
 * both network requests at once on the injected IO dispatcher and waits for both before
 * saveMetadata runs. saveMetadata then launches two concurrent child jobs: one writes metadata,
 * contributors, users, body format, liked users and tree pages in one BriteDb transaction, and the
 * other stores the user context and the page's last-seen mark in a Room transaction. Because
 * saveMetadata uses coroutineScope, updateMetadata returns only after both jobs finish.
 */
package com.atlassian.android.confluence.core.feature.viewpage.metadata.provider

import com.atlassian.android.confluence.core.common.db.DbSyncStatus
import com.atlassian.android.confluence.core.common.db.user.DbUserStore
import com.atlassian.android.confluence.core.common.internal.data.db.TransactionHelper
import com.atlassian.android.confluence.core.common.internal.site.Site
import com.atlassian.android.confluence.core.common.internal.site.resolveSiteUrlPath
import com.atlassian.android.confluence.core.common.internal.user.model.UserContext
import com.atlassian.android.confluence.core.common.internal.user.model.isPaidSubscription
import com.atlassian.android.confluence.core.common.internal.user.provider.UserContextProvider
import com.atlassian.android.confluence.core.di.rx.qualifier.Io
import com.atlassian.android.confluence.core.feature.inlinecomments.provider.MetadataLastUpdatedDateProvider
import com.atlassian.android.confluence.core.feature.pagetree.data.database.DbTreePageStore
import com.atlassian.android.confluence.core.feature.viewpage.ContentMetadataQuery
import com.atlassian.android.confluence.core.feature.viewpage.body.data.db.PageBodyFormatUpdater
import com.atlassian.android.confluence.core.feature.viewpage.metadata.data.contributors.db.DbPageContributorStore
import com.atlassian.android.confluence.core.feature.viewpage.metadata.data.db.DbPageMetadata
import com.atlassian.android.confluence.core.feature.viewpage.metadata.data.db.PageMetadataStore
import com.atlassian.android.confluence.core.feature.viewpage.metadata.data.likes.db.DbPageLikedUserStore
import com.atlassian.android.confluence.core.feature.viewpage.metadata.data.network.PageMetadataClient
import com.atlassian.android.confluence.core.feature.viewpage.pageAnalytics.ContentAnalyticsQuery
import com.atlassian.android.confluence.core.feature.viewpage.pageanalytics.network.PageAnalyticsClient
import com.atlassian.android.confluence.shared.data.room.dao.PageEntityDao
import com.atlassian.android.confluence.viewpagecomments.viewpage.metadata.provider.model.getConfluenceEdition
import com.atlassian.android.confluence.viewpagecomments.viewpage.metadata.provider.model.getContentFormat
import com.atlassian.android.confluence.viewpagecomments.viewpage.metadata.provider.model.toDb
import com.atlassian.android.confluence.viewpagecomments.viewpage.metadata.provider.model.toDbContributorUsers
import com.atlassian.android.confluence.viewpagecomments.viewpage.metadata.provider.model.toDbContributors
import com.atlassian.android.confluence.viewpagecomments.viewpage.metadata.provider.model.toDbTreePages
import com.atlassian.android.confluence.viewpagecomments.viewpage.metadata.provider.model.toPageLikes
import com.atlassian.android.confluence.viewpagecomments.viewpage.metadata.provider.model.toUsers

import io.reactivex.Completable

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

import org.joda.time.Instant

/**
 * Serves both MetadataProvider and MetadataLastUpdatedDateProvider from the same stores; site
 * supplies the URL resolver handed to every mapping that builds user or page links.
 */
class DefaultMetadataProvider(
    private val pageMetadataClient: PageMetadataClient,
    private val dbPageMetadataStore: PageMetadataStore,
    private val dbUserStore: DbUserStore,
    private val dbPageLikedUserStore: DbPageLikedUserStore,
    private val dbPageContributorStore: DbPageContributorStore,
    private val dbPageBodyFormatUpdater: PageBodyFormatUpdater,
    private val userContextProvider: UserContextProvider,
    private val site: Site,
    private val dbTreePageStore: DbTreePageStore,
    private val transactionHelper: TransactionHelper,
    @Io private val ioDispatcher: CoroutineDispatcher,
    private val pageEntityDao: PageEntityDao,
    private val pageAnalyticsClient: PageAnalyticsClient
) : MetadataProvider, MetadataLastUpdatedDateProvider {

    /**
     * If either request throws, the failure cancels the other request and rethrows from
     * withContext, so nothing is saved unless both responses arrive.
     */
    override suspend fun updateMetadata(pageId: Long) {
        withContext(ioDispatcher) {
            // async is safe because it used withContext as parent and this function is the public one
            val pageAnalyticsRequest = async { pageAnalyticsClient.getPageAnalytics(pageId) }
            val pageMetadataRequest = async { pageMetadataClient.getPageMetadata(pageId).await() }
            // Both requests are already running here, so awaiting metadata first does not delay
            // the analytics call; saving waits for both results.
            val newData = pageMetadataRequest.await()
            val newAnalyticsData = pageAnalyticsRequest.await()
            saveMetadata(newData, newAnalyticsData, pageId)
        }
    }

    // All other fields keep their defaults
    override fun markSpaceUnwatchedFor(pageId: Long): Completable = dbPageMetadataStore.upsert(
        DbPageMetadata(
            pageId,
            spaceIsWatched = false
        )
    )

    /**
     * Delegates to the store with no network call.
     */
    override fun clearMetadata(pageId: Long): Completable = dbPageMetadataStore.clearMetadata(pageId)

    override fun updateMetadataSyncStatus(pageId: Long, syncStatus: DbSyncStatus): Completable =
        dbPageMetadataStore.updateMetadataSyncStatus(pageId, syncStatus)

    /**
     * Reads the stored timestamp text, parses it as a Joda Instant and returns epoch milliseconds;
     * for example "1970-01-01T00:00:01Z" gives 1000.
     */
    override suspend fun getLastFetchedTimeMillis(pageId: Long): Long =
        Instant.parse(dbPageMetadataStore.getLastUpdatedTime(pageId)).millis

    private suspend fun saveMetadata(
        data: ContentMetadataQuery.Data,
        pageAnalyticsData: ContentAnalyticsQuery.Data,
        pageId: Long
    ) = coroutineScope {
        // Built once from the response's edition and shared by both jobs below: its paid flag
        // shapes the stored metadata, and the context itself is persisted.
        val userContext = UserContext(data.getConfluenceEdition())

        // Each write is awaited in turn inside the transaction, so a failure stops the later
        // writes; use closes the transaction, and it only commits if markSuccessful was reached.
        launch {
            // Save Contributors, Liked Users, Metadata
            // in a single transaction
            transactionHelper.newBriteDbTransaction().use {
                // Save page metadata details
                dbPageMetadataStore.upsert(
                    data.toDb(
                        pageId,
                        site::resolveSiteUrlPath,
                        pageAnalyticsData,
                        userContext.isPaidSubscription
                    )
                ).await()
                // Contributor links are written first, then the matching user records they refer
                // to.
                dbPageContributorStore.upsert(data.toDbContributors(pageId)).await()
                dbUserStore.upsert(data.toDbContributorUsers(site::resolveSiteUrlPath)).await()
                // Save page body content format
                dbPageBodyFormatUpdater.updateRemotePageBodyFormat(
                    pageId,
                    data.getContentFormat()
                ).await()

                // Update liked users for the page
                updatePageLikedUsers(pageId, data.singleContent!!.likes)

                // Update tree pages
                updateTreePages(data)

                // Must stay the last step so that any exception above leaves the transaction
                // unmarked and it is rolled back on close.
                it.markSuccessful()
            }
        }

        // Runs alongside the first job in a separate Room transaction, so either one can commit
        // while the other fails.
        launch {
            // Store the user context and mark the page as last seen
            transactionHelper.withRoomTransaction {
                userContextProvider.store(userContext).await()
                pageEntityDao.updateLastSeen(pageId)
            }
        }
    }

    /**
     * Replaces the liked-user rows keyed by the page id as a string, then upserts the users behind
     * those likes; when likes is null, null is passed to both stores.
     */
    private suspend fun updatePageLikedUsers(
        pageId: Long,
        likes: ContentMetadataQuery.Likes?
    ) {
        dbPageLikedUserStore.upsert(
            pageId.toString(),
            likes?.toPageLikes(pageId)
        ).await()

        dbUserStore.upsert(
            likes?.toUsers(site::resolveSiteUrlPath)
        ).await()
    }

    /**
     * The mapping may return null, in which case the tree store is left untouched.
     */
    private fun updateTreePages(data: ContentMetadataQuery.Data) {
        val dbPages = data.toDbTreePages()
        if (dbPages != null) {
            dbTreePageStore.addPages(dbPages)
        }
    }
}
