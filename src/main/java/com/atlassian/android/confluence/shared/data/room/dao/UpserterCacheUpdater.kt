/*
 * Implements CacheUpdater by writing the normalized objects through CompositeUpserter on the IO
 * dispatcher.
 */
package com.atlassian.android.confluence.shared.data.room.dao

import com.apollographql.apollo.api.Error
import com.atlassian.android.confluence.core.di.rx.qualifier.Io
import com.atlassian.confluence.core.flightcontrol.CacheUpdater
import com.atlassian.confluence.core.flightcontrol.normalizer.Normalizable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class UpserterCacheUpdater(
    private val upserter: CompositeUpserter,
    @Io private val ioDispatcher: CoroutineDispatcher
) : CacheUpdater {

    override suspend fun updateCache(normalizedObjects: List<Normalizable>, errors: List<Error>) {
        // Moves the database writes onto ioDispatcher and suspends until they finish.
        withContext(ioDispatcher) {
            upserter.upsert(normalizedObjects)
        }
    }
}
