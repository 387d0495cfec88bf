/*
 * Room DAO for EditCommentUpdate rows that supplies the batch insert and update UpsertDao
 * requires. With REPLACE, an insert that conflicts deletes the existing row and writes the new
 * one.
 */
package com.atlassian.android.confluence.shared.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update
import com.atlassian.android.confluence.shared.data.room.update.EditCommentUpdate

@Dao
abstract class EditCommentUpdateDao : UpsertDao<EditCommentUpdate>() {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(entities: List<EditCommentUpdate>): List<Long>

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun update(entities: List<EditCommentUpdate>)
}
