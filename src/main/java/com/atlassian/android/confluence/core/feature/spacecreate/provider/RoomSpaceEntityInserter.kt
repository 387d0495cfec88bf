/*
 * Gathers the Normalizable records built from a Space, which are its home-page title update and
 * its space entity, and passes them to the upserter cache updater in a single call with an empty
 * second list.
 */
package com.atlassian.android.confluence.core.feature.spacecreate.provider

import com.atlassian.android.confluence.core.common.internal.model.Space
import com.atlassian.android.confluence.shared.data.room.dao.UpserterCacheUpdater
import com.atlassian.confluence.core.flightcontrol.normalizer.Normalizable

class RoomSpaceEntityInserter(
    private val upserterCacheUpdater: UpserterCacheUpdater
) : SpaceEntityInserter {

    override suspend fun insertSpaceEntity(space: Space) {
        val cacheableEntities = mutableListOf<Normalizable>()

        // Each conversion may return null and is then left out; if both do, updateCache still runs
        // with an empty list.
        space.toHomePage()
            ?.let(cacheableEntities::add)

        space.toSpaceEntity()
            ?.let(cacheableEntities::add)

        upserterCacheUpdater.updateCache(
            cacheableEntities,
            emptyList()
        )
    }
}
