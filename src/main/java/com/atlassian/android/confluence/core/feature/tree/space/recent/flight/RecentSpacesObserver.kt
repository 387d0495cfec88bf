/*
 * Supplies the cached recent spaces, each joined with its home page, as a flow read from the space
 * DAO. SpaceListRecentLoader uses it for both paged loads and change observation.
 */
package com.atlassian.android.confluence.core.feature.tree.space.recent.flight

import com.atlassian.android.confluence.shared.data.room.compound.SpaceWithHomePage
import com.atlassian.android.confluence.shared.data.room.dao.SpaceEntityDao
import com.atlassian.confluence.core.flightcontrol.CacheObserver
import kotlinx.coroutines.flow.Flow

class RecentSpacesObserver(
    private val spaceEntityDao: SpaceEntityDao
) : CacheObserver<List<SpaceWithHomePage>> {

    override fun observeCacheChanges(): Flow<List<SpaceWithHomePage>> =
        spaceEntityDao.recentSpaces()
}
