/*
 * Applies watch and unwatch optimistically: the local TreeSpaceStore flag changes first, and only
 * after that write completes is the REST call subscribed. If the REST call fails, the store write
 * is reversed and the original error is re-emitted, so callers still see the failure and the
 * stored flag matches the server again.
 */
package com.atlassian.android.confluence.core.feature.spaces.provider

import com.atlassian.android.confluence.core.feature.spaces.data.database.TreeSpaceStore
import com.atlassian.android.confluence.core.feature.spaces.data.network.RestSpaceClient
import io.reactivex.Completable

class RestSpaceWatchUnwatchProvider(
        private val restSpaceClient: RestSpaceClient,
        private val treeSpaceStore: TreeSpaceStore
) : SpaceWatchUnwatchProvider {

    override fun watch(spaceKey: String): Completable {
        // For example, watch("DEV") marks DEV watched. If restSpaceClient.watch then errors, DEV
        // is marked unwatched and the Completable fails with that same throwable.
        return treeSpaceStore.markAsWatched(spaceKey)
                .andThen(
                        restSpaceClient.watch(spaceKey)
                                .onErrorResumeNext { throwable ->
                                    treeSpaceStore.markAsUnwatched(spaceKey)
                                            .andThen(Completable.error(throwable))
                                }
                )
    }

    override fun unwatch(spaceKey: String): Completable {
        // Mirror of watch: on a failed unwatch the space is marked watched again before the error
        // propagates.
        return treeSpaceStore.markAsUnwatched(spaceKey)
                .andThen(
                        restSpaceClient.unwatch(spaceKey)
                                .onErrorResumeNext { throwable ->
                                    treeSpaceStore.markAsWatched(spaceKey)
                                            .andThen(Completable.error(throwable))
                                }
                )
    }
}
