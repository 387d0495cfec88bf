/*
 * Builds a cache writer for each starred pages load, and the load parameters decide whether
 * existing starred flags are wiped before the new results are upserted. All writes run on the
 * injected IO dispatcher. A refresh write also runs inside one Room transaction, so the reset and
 * the upsert are committed together.
 */
package com.atlassian.android.confluence.core.feature.starred.flight

import androidx.room.withTransaction

import com.apollographql.apollo.api.Error
import com.atlassian.android.confluence.core.common.internal.data.db.AuthenticatedRoomDatabase
import com.atlassian.android.confluence.core.di.rx.qualifier.Io
import com.atlassian.android.confluence.shared.data.room.dao.PageEntityDao
import com.atlassian.android.confluence.shared.data.room.dao.UpserterCacheUpdater
import com.atlassian.confluence.core.flightcontrol.CacheUpdater
import com.atlassian.confluence.core.flightcontrol.normalizer.Normalizable
import com.atlassian.confluence.core.flightcontrol.paging.LoadParams

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class StarredCacheUpdaterFactory @Inject constructor(
    private val upserterUpdater: UpserterCacheUpdater,
    private val pageEntityDao: PageEntityDao,
    private val authenticatedRoomDatabase: AuthenticatedRoomDatabase,
    @Io private val ioDispatcher: CoroutineDispatcher
) {
    /**
     * The returned object captures loadParams, so each load needs its own updater; the loader asks
     * for a fresh one on every query.
     */
    fun getCacheUpdater(loadParams: LoadParams): CacheUpdater = object : CacheUpdater {

        override suspend fun updateCache(
            normalizedObjects: List<Normalizable>,
            errors: List<Error>
        ) = withContext(ioDispatcher) {
            // A refresh replaces the starred set, so clear the old flags first
            if (loadParams is LoadParams.Refresh) {
                // If the upsert throws, Room rolls the transaction back, so the reset is undone
                // too and the previous starred flags stay in place.
                authenticatedRoomDatabase.withTransaction {
                    pageEntityDao.resetStarredPages()
                    // An empty refresh result leaves no page starred.
                    upserterUpdater.updateCache(normalizedObjects, errors)
                }
            } else {
                // Later pages are upserted without clearing.
                upserterUpdater.updateCache(normalizedObjects, errors)
            }
        }
    }
}
