/*
 * Keeps a space's watch flag in the local Room table in step with the server, writing the database
 * before making the REST call so the local state changes at once. If the REST call fails, the flag
 * is written back to the opposite value and the original error is re-emitted, so callers still see
 * the failure. If the first database write fails, the REST call is never made.
 */
package com.atlassian.android.confluence.core.feature.spaces.provider

import com.atlassian.android.confluence.core.feature.spaces.data.network.RestSpaceClient
import com.atlassian.android.confluence.shared.data.room.dao.SpaceEntityDao
import io.reactivex.Completable

class RoomWatchUnwatchProvider(
    private val restSpaceClient: RestSpaceClient,
    private val spaceEntityDao: SpaceEntityDao
) : SpaceWatchUnwatchProvider {
    // Marks the space locally first and rolls the local state back if the server call fails.
    override fun watch(spaceKey: String): Completable {
        return spaceEntityDao.updateWatched(spaceKey, true)
            .andThen(
                restSpaceClient.watch(spaceKey)
                    .onErrorResumeNext { throwable: Throwable ->
                        spaceEntityDao.updateWatched(spaceKey, false)
                            .andThen(Completable.error(throwable))
                    })
    }

    /**
     * Mirrors watch: clears the flag first, then sets it back to true if the server call fails.
     */
    override fun unwatch(spaceKey: String): Completable {
        return spaceEntityDao.updateWatched(spaceKey, false)
            .andThen(
                restSpaceClient.unwatch(spaceKey)
                    .onErrorResumeNext { throwable: Throwable ->
                        spaceEntityDao.updateWatched(spaceKey, true)
                            .andThen(Completable.error(throwable))
                    })
    }
}
