/*
 * Room DAO for SpaceNameUpdate rows, with list insert and update matching the lambdas
 * UpsertDao.upsert takes.
 */
package com.atlassian.android.confluence.shared.data.room.dao

import androidx.room.Dao
import com.atlassian.android.confluence.shared.data.room.update.SpaceNameUpdate

@Dao
abstract class SpaceNameUpdateDao : UpsertDao<SpaceNameUpdate>() {

    abstract suspend fun insert(entities: List<SpaceNameUpdate>): List<Long>

    abstract suspend fun update(entities: List<SpaceNameUpdate>)

}
