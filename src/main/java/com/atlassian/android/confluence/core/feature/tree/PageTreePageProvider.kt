/*
 * Returns a page-tree page from the local database, and falls back to the network when the stored
 * row cannot be turned into a usable model. getCachedPage reads the row and converts it. On a
 * non-usable result, refreshPage has loadAndSavePageWithId fetch the page and write it to the
 * cache, then reads and converts the row again. A missing row returns null without any network
 * call.
 */
package com.atlassian.android.confluence.core.feature.tree

import com.atlassian.android.confluence.core.feature.pagetree.data.model.TreePage
import com.atlassian.android.confluence.core.feature.tree.network.PageTreePageClient
import com.atlassian.android.confluence.core.feature.tree.pagetree.toPageTreeUpdates
import com.atlassian.android.confluence.shared.data.room.dao.PageEntityDao
import com.atlassian.android.confluence.shared.data.room.dao.UpserterCacheUpdater
import com.atlassian.confluence.core.flightcontrol.ProjectionResult
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

private const val TAG = "PageTreePageProvider"

class PageTreePageProvider(
    private val pageEntityDao: PageEntityDao,
    private val pageTreePageClient: PageTreePageClient,
    private val cacheToModelConverter: PageTreePageCacheToModelConverter,
    private val upserterCacheUpdater: UpserterCacheUpdater
) {

    suspend fun getCachedPage(pageId: Long): TreePage? {
        val cachedPageData = pageEntityDao.getPage(pageId) ?: return null
        var cachedPage = cacheToModelConverter.convert(cachedPageData)
        return when (cachedPage) {
            is ProjectionResult.Usable -> {
                cachedPage.model
            }
            else -> {
                // The cached parent id is passed along, so the refreshed row keeps its place in
                // the tree.
                return refreshPage(pageId, cachedPageData.page.parentId)
            }
        }
    }

    private suspend fun refreshPage(pageId: Long, parentId: Long?): TreePage? {
        if (loadAndSavePageWithId(pageId, parentId)) {
            // The result is read back from the database rather than taken from the response, so it
            // goes through the same conversion. It is null if the row is now gone or still
            // unusable.
            val freshCachedPage = cacheToModelConverter.convert(pageEntityDao.getPage(pageId) ?: return null)
            if (freshCachedPage is ProjectionResult.Usable) {
                return freshCachedPage.model
            }
        }
        return null
    }

    private suspend fun loadAndSavePageWithId(pageId: Long, parentId: Long?): Boolean {
        // Any failure of the request is logged and treated like an absent response, so the method
        // returns false.
        val networkResponse = try {
            pageTreePageClient.getPageTreePage(pageId)
        } catch (error: Throwable) {
            Sawyer.safe.d(TAG, "Failed to load page $error")
            null
        }
        networkResponse?.page?.let {
            val space = networkResponse.space!!
            val spaceInfoUpdate =
                it.fragments.pageInfoFragment.toPageTreeUpdates(
                    spaceId = space.id!!.toLong(),
                    spaceKey = space.key!!,
                    parentId = parentId,
                    isSpaceHomePage = pageId ==
                        space.homepage?.id?.toLong()
                )
            upserterCacheUpdater.updateCache(
                spaceInfoUpdate,
                emptyList()
            )
            // True means the cache was written, and refreshPage then re-reads it.
            return true
        }
        return false
    }
}
