/*
 * Builds CacheUpdater instances that pass normalized objects and errors to the injected
 * UpserterCacheUpdater, switching to the IO dispatcher and wrapping the write in one Room
 * transaction.
 */
package com.atlassian.android.confluence.core.feature.tree.space.commonlist

import androidx.room.withTransaction
import com.apollographql.apollo.api.Error
import com.atlassian.android.confluence.core.common.internal.data.db.AuthenticatedRoomDatabase
import com.atlassian.android.confluence.core.di.rx.qualifier.Io
import com.atlassian.android.confluence.shared.data.room.dao.UpserterCacheUpdater
import com.atlassian.confluence.core.flightcontrol.CacheUpdater
import com.atlassian.confluence.core.flightcontrol.normalizer.Normalizable
import com.atlassian.confluence.core.flightcontrol.paging.LoadParams
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class ClearOnRefreshUpdaterFactory(
    private val roomDatabase: AuthenticatedRoomDatabase,
    @Io private val isDispatcher: CoroutineDispatcher,
    private val updater: UpserterCacheUpdater
) {

    fun build(params: LoadParams): CacheUpdater = object : CacheUpdater {
        override suspend fun updateCache(
            normalizedObjects: List<Normalizable>,
            errors: List<Error>
        ) {
            // Database work leaves the caller's thread. The transaction makes the whole batch
            // commit or roll back together, so a failure partway through leaves no partial rows.
            withContext(isDispatcher) {
                roomDatabase.withTransaction {
                    updater.updateCache(normalizedObjects, errors)
                }
            }
        }
    }
}
