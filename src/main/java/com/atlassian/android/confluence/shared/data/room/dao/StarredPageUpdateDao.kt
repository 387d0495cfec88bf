/*
 * Room DAO for StarredPageUpdate rows, with list insert and update matching the lambdas
 * UpsertDao.upsert takes.
 */
package com.atlassian.android.confluence.shared.data.room.dao

import androidx.room.Dao
import com.atlassian.android.confluence.shared.data.room.update.StarredPageUpdate

@Dao
abstract class StarredPageUpdateDao : UpsertDao<StarredPageUpdate>() {

    abstract suspend fun insert(entities: List<StarredPageUpdate>): List<Long>

    abstract suspend fun update(entities: List<StarredPageUpdate>)

}
