/*
 * Writes normalized recently-viewed results into the cache through the shared upserter, then
 * prunes unpublished pages stored locally. When collaborative editing is on, pruning happens only
 * after an error-free first-page load and keeps only the drafts that load returned. When it is
 * off, every unpublished page is deleted after each load.
 */
package com.atlassian.android.confluence.core.feature.recentlyviewed.flight

import com.apollographql.apollo.api.Error
import com.atlassian.android.confluence.core.common.internal.model.content.ContentStatus
import com.atlassian.android.confluence.shared.data.room.dao.PageEntityDao
import com.atlassian.android.confluence.shared.data.room.dao.UpserterCacheUpdater
import com.atlassian.android.confluence.shared.data.room.update.RecentlyViewedPageUpdate
import com.atlassian.confluence.core.flightcontrol.CacheUpdater
import com.atlassian.confluence.core.flightcontrol.normalizer.Normalizable

internal class RecentlyViewedCacheUpdater(
    private val upserterUpdater: UpserterCacheUpdater,
    private val pageEntityDao: PageEntityDao,
    private val offset: RecentlyViewedOffset,
    private val collabEditEnabled: Boolean
) : CacheUpdater {
    override suspend fun updateCache(normalizedObjects: List<Normalizable>, errors: List<Error>) {
        // The upsert runs whatever the flag, offset or errors are; only the pruning below depends
        // on them.
        upserterUpdater.updateCache(normalizedObjects, errors)

        if (collabEditEnabled) {
            // Example: an error-free first page with draft ids 1 and 2 deletes every other
            // unpublished page, and one with no drafts deletes them all. Later pages and failed
            // loads leave drafts untouched.
            if (errors.isEmpty() && offset == RecentlyViewedOffset.ZERO) {
                normalizedObjects.mapNotNull { it as? RecentlyViewedPageUpdate }
                    .filter { it.contentStatus == ContentStatus.DRAFT.value }
                    .map { it.id }
                    .also { if (it.isNotEmpty()) pageEntityDao.deleteUnpublishedPagesNotIn(it) else pageEntityDao.deleteAllUnpublishedPages() }
            }
        } else {
            pageEntityDao.deleteAllUnpublishedPages()
        }
    }
}
