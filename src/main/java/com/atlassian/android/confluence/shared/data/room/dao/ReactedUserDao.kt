/*
 * Room DAO linking people to emoji reactions through ReactedUserEntity rows keyed by containerAri,
 * objectAri and emojiId. Writes go through UpsertDao plus insert-ignore and update-replace
 * batches; observe joins those rows to PersonEntity to list who reacted, and clearAllForEmoji
 * drops one emoji's reactions.
 */
package com.atlassian.android.confluence.shared.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.atlassian.android.confluence.shared.data.room.PersonEntity
import com.atlassian.android.confluence.shared.data.room.ReactedUserEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class ReactedUserDao : UpsertDao<ReactedUserEntity>() {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insert(entities: List<ReactedUserEntity>): List<Long>

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun update(entities: List<ReactedUserEntity>)

    /**
     * The WHERE tests ReactedUserEntity columns, so people without a matching reaction row are
     * filtered out despite the LEFT JOIN; a person appears once per matching row.
     */
    @Query(
        """SELECT Person.* FROM PersonEntity Person
        LEFT JOIN ReactedUserEntity ReactedUser ON ReactedUser.userId = Person.id
        WHERE
        containerAri = :containerAri AND
        objectAri = :objectAri AND
        emojiId = :emojiId"""
    )
    abstract fun observe(
        containerAri: String,
        objectAri: String,
        emojiId: String
    ): Flow<List<PersonEntity>>

    /**
     * Removes only ReactedUserEntity rows for this emoji on this object; PersonEntity rows stay.
     */
    @Query(
        """DELETE FROM ReactedUserEntity 
        WHERE
        containerAri = :containerAri AND
        objectAri = :objectAri AND
        emojiId = :emojiId"""
    )
    abstract suspend fun clearAllForEmoji(containerAri: String, objectAri: String, emojiId: String)
}
