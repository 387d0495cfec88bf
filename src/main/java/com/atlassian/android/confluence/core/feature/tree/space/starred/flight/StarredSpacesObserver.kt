/*
 * Exposes the DAO's starredSpaces query as the cache observer, so collectors receive the starred
 * spaces with their home pages each time that query emits.
 */
package com.atlassian.android.confluence.core.feature.tree.space.starred.flight

import com.atlassian.android.confluence.shared.data.room.compound.SpaceWithHomePage
import com.atlassian.android.confluence.shared.data.room.dao.SpaceEntityDao
import com.atlassian.confluence.core.flightcontrol.CacheObserver
import kotlinx.coroutines.flow.Flow

/**
 * Observes the starred spaces in the cache through a [Flow].
 */
class StarredSpacesObserver(
    private val spaceEntityDao: SpaceEntityDao
) : CacheObserver<List<SpaceWithHomePage>> {

    override fun observeCacheChanges(): Flow<List<SpaceWithHomePage>> = spaceEntityDao.starredSpaces()
}
