package com.atlassian.android.confluence.shared.data.room.dao

import androidx.room.Dao
import androidx.room.Query
import com.atlassian.android.confluence.shared.data.room.PersonEntity

@Dao
abstract class PersonDao : UpsertDao<PersonEntity>() {

    /**
     * This removes every person row, with no filter.
     */
    @Query("DELETE FROM PersonEntity")
    abstract suspend fun deleteAll()

}
