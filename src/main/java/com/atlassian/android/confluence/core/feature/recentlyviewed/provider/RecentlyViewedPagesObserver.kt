/*
 * Watches the recently viewed paging cursor and, on every change, switches to watching recent
 * pages bounded by that instant. transformLatest cancels the page flow for the previous cursor
 * when a new one arrives, so only pages for the current cursor are emitted.
 */
package com.atlassian.android.confluence.core.feature.recentlyviewed.provider

import com.atlassian.android.confluence.shared.data.room.compound.PageWithSpace
import com.atlassian.android.confluence.shared.data.room.dao.PageEntityDao
import com.atlassian.android.confluence.shared.data.room.dao.PagingMetadataDao
import com.atlassian.confluence.core.flightcontrol.CacheObserver

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

import org.joda.time.Instant

class RecentlyViewedPagesObserver(
    private val pageDao: PageEntityDao,
    private val pagingMetadataDao: PagingMetadataDao
) : CacheObserver<List<PageWithSpace>> {

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun observeCacheChanges(): Flow<List<PageWithSpace>> {
        return pagingMetadataDao.observe("recentlyViewPages_oldestDate")
            .transformLatest { pagingMetadata ->
                // Without a stored cursor, fall back to the latest possible instant
                val lastTimestamp = pagingMetadata
                    ?.endCursor
                    ?.toLongOrNull()
                    ?: Long.MAX_VALUE

                // The cursor is the oldest last-seen millis written by RecentActivitiesNormalizer;
                // a stored "3000" becomes Instant 3000 ms.
                emitAll(pageDao.observeRecent(Instant.ofEpochMilli(lastTimestamp)))
            }
    }
}
