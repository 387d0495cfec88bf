/*
 * Room DAO for PersonEntity rows on UpsertDao: batch insert skips existing keys, batch update
 * replaces on conflict, and deleteAll empties the table.
 */
package com.atlassian.android.confluence.shared.data.room.dao

import androidx.room.Dao
import androidx.room.Update
import androidx.room.OnConflictStrategy
import androidx.room.Insert
import androidx.room.Query
import com.atlassian.android.confluence.shared.data.room.PersonEntity

@Dao
abstract class PersonDao : UpsertDao<PersonEntity>() {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insert(entities: List<PersonEntity>): List<Long>

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun update(entities: List<PersonEntity>)


    @Query("DELETE FROM PersonEntity")
    abstract suspend fun deleteAll()

}
