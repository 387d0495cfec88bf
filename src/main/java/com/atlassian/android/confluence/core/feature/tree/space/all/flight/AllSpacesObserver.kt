/*
 * Exposes the cached spaces, each with its home page, as a flow read from the local database.
 */
package com.atlassian.android.confluence.core.feature.tree.space.all.flight

import com.atlassian.android.confluence.shared.data.room.compound.SpaceWithHomePage
import com.atlassian.android.confluence.shared.data.room.dao.SpaceEntityDao
import com.atlassian.confluence.core.flightcontrol.CacheObserver
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce

class AllSpacesObserver(
    private val spaceEntityDao: SpaceEntityDao
) : CacheObserver<List<SpaceWithHomePage>> {

    override fun observeCacheChanges(): Flow<List<SpaceWithHomePage>> {
        // A 100 ms debounce means a burst of cache writes emits only the last list, once no newer
        // list arrives within that window.
        return spaceEntityDao.allSpaces()
            .debounce(100L)
    }
}
