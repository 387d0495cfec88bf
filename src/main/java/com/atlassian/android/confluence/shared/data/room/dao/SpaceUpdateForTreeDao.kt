/*
 * Room DAO for SpaceUpdateForTree rows, with list insert and update matching the lambdas
 * UpsertDao.upsert takes.
 */
package com.atlassian.android.confluence.shared.data.room.dao

import androidx.room.Dao
import com.atlassian.android.confluence.shared.data.room.update.SpaceUpdateForTree

@Dao
abstract class SpaceUpdateForTreeDao : UpsertDao<SpaceUpdateForTree>() {

    abstract suspend fun insert(entities: List<SpaceUpdateForTree>): List<Long>

    abstract suspend fun update(entities: List<SpaceUpdateForTree>)

}
