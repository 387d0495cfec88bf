/*
 * Writes the home page of each given space into the page tree store, pairing each page with its
 * space id via toDb. The store call runs on the injected I/O dispatcher, so the work happens off
 * the caller's thread.
 */
package com.atlassian.android.confluence.core.feature.pagetree.data.database

import com.atlassian.android.confluence.core.di.rx.qualifier.Io
import com.atlassian.android.confluence.core.feature.spaces.data.model.TreeSpace
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class DefaultLegacySpaceCacheUpdater(
    private val pageTreeStore: PageTreeMinimalStore,
    @Io private val ioDispatcher: CoroutineDispatcher
) : LegacySpaceCacheUpdater {

    /**
     * When no space has a home page, or the list is empty, the store is still called, with an
     * empty list.
     */
    override suspend fun addSpaceEntitiesInOldCache(spaces: List<TreeSpace>) =
        withContext(ioDispatcher) {
            // Only spaces with a home page are stored
            pageTreeStore.addPagesWithSpaceId(
                spaces.mapNotNull { space -> space.homePage?.toDb(space.id) }
            )
        }
}
