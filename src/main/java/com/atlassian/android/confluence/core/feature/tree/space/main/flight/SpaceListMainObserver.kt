package com.atlassian.android.confluence.core.feature.tree.space.main.flight

import com.atlassian.android.confluence.shared.data.room.compound.SpaceWithHomePage
import com.atlassian.android.confluence.shared.data.room.dao.SpaceEntityDao
import com.atlassian.confluence.core.flightcontrol.CacheObserver
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce

class SpaceListMainObserver(private val spaceEntityDao: SpaceEntityDao) :
    CacheObserver<List<SpaceWithHomePage>> {
    /**
     * Emits starred spaces followed by recent ones (a starred space once, among the starred) once both sources have
     * emitted, and debounces 100 ms so changes to both arrive as one list.
     */
    override fun observeCacheChanges(): Flow<List<SpaceWithHomePage>> = combine(
        spaceEntityDao.mainStarredSpaces(),
        spaceEntityDao.mainRecentSpaces()
    ) { starred, recent -> (starred + recent).distinct() }
        .debounce(100)
}
