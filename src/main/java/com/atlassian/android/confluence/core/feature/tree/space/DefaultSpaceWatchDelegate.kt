/*
 * Watches or unwatches the space currently selected in the tree, and reports whether either action
 * is available. Both suspend actions read the selected space from the tree state observer. If none
 * is selected, they log and return false. Otherwise they call the provider on the injected
 * dispatcher, await it, record analytics and return true. Availability follows tree location
 * changes. It only reads the stored space entity's watched flag while a page tree with a keyed
 * space is shown.
 */
package com.atlassian.android.confluence.core.feature.tree.space

import com.atlassian.android.confluence.core.di.rx.qualifier.Io
import com.atlassian.android.confluence.core.feature.spaces.provider.SpaceWatchUnwatchProvider
import com.atlassian.android.confluence.core.feature.tree.TreeAnalytics
import com.atlassian.android.confluence.core.feature.tree.TreeStateObserver
import com.atlassian.android.confluence.core.feature.tree.nav.TreeLocation
import com.atlassian.android.confluence.shared.data.room.dao.SpaceEntityDao
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

class DefaultSpaceWatchDelegate(
    private val treeStateObserver: TreeStateObserver,
    private val spaceWatchUnwatchProvider: SpaceWatchUnwatchProvider,
    private val spaceEntityDao: SpaceEntityDao,
    private val treeAnalytics: TreeAnalytics,
    @Io private val dispatcher: CoroutineDispatcher
) : SpaceWatchDelegate {

    override suspend fun watchCurrentSpace(): Boolean {
        val selectedSpace = treeStateObserver.selectedSpace
        if (selectedSpace == null) {
            // No space selected is treated as a caller error: it is logged rather than thrown, and
            // the false result tells the caller nothing was done.
            Sawyer.safe.wtf("SpaceWatchDelegate", Throwable("Attempted to watch space when it was null"), "Space is null")
            return false
        }

        // The provider's Rx call is awaited before analytics are recorded. If that call fails, the
        // exception propagates out of this method, so no analytics are sent and no result is
        // returned.
        return withContext(dispatcher) {
            spaceWatchUnwatchProvider.watch(selectedSpace.key).await()
            treeAnalytics.onSpaceWatched(selectedSpace.id)
            true
        }
    }

    override suspend fun unwatchCurrentSpace(): Boolean {
        val selectedSpace = treeStateObserver.selectedSpace
        if (selectedSpace == null) {
            Sawyer.safe.wtf("SpaceWatchDelegate", Throwable("Attempted to unwatch space when it was null"), "Space is null")
            return false
        }

        return withContext(dispatcher) {
            spaceWatchUnwatchProvider.unwatch(selectedSpace.key).await()
            treeAnalytics.onSpaceUnwatched(selectedSpace.id)
            true
        }
    }

    /**
     * transformLatest cancels the previous inner flow on every new location, so the emitted state
     * never keeps following a space that is no longer shown.
     */
    override fun userCanWatchCurrentSpace() = treeStateObserver.locationChanges.transformLatest {
        emitAll(when (it) {
            // Outside a page tree, neither watching nor unwatching is offered.
            TreeLocation.Initializing,
            is TreeLocation.SpaceList -> flowOf(WatchState(canWatch = false, canUnwatch = false))
            is TreeLocation.PageTree -> {
                it.selectedSpace?.key?.let { spaceKey ->
                    observeLatestSpace(spaceKey)
                } ?: flowOf(WatchState(canWatch = false, canUnwatch = false))
            }
        })
    }

    private fun observeLatestSpace(it: String) = spaceEntityDao.observeSpace(it)
        .map {
            // The flag is compared with true and false explicitly, so a null flag disables both
            // actions, as does a missing entity.
            if (it != null) WatchState(canUnwatch = it.isWatched == true, canWatch = it.isWatched == false)
            else WatchState(canUnwatch = false, canWatch = false)
        }
}
