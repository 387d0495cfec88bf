/*
 * Room DAO for ReactionCountUpdate rows on UpsertDao, keyed by the container, object and emoji
 * triple.
 */
package com.atlassian.android.confluence.shared.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

@Dao
abstract class ReactionCountUpdateEntityDao : UpsertDao<ReactionCountUpdate>() {

    /**
     * Rows whose key already exists are skipped, with -1 in the returned list.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insert(reactionUpdateList: List<ReactionCountUpdate>): List<Long>

    /**
     * With ABORT, a constraint conflict fails the update with an exception and rolls back that
     * statement.
     */
    @Update(onConflict = OnConflictStrategy.ABORT)
    abstract suspend fun update(reactionUpdateList: List<ReactionCountUpdate>)
}
