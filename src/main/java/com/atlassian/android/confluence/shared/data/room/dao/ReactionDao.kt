/*
 * Stores emoji reactions per container and object and reconciles local, not-yet-confirmed edits
 * with server data. The outstandingChange column marks a pending local edit: 0 means none, 1 is
 * set by addLocalReaction and 2 by removeLocalReaction. Local adds and removes change count and
 * isReacted at once, and rollbackAdd and rollbackRemove undo them only while the matching flag is
 * still set. updateFromServer inserts new rows and otherwise merges server values, and both
 * observe queries skip rows flagged 2.
 */
package com.atlassian.android.confluence.shared.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.atlassian.android.confluence.shared.data.room.ReactionEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class ReactionDao : UpsertDao<ReactionEntity>() {

    /**
     * Returns the new row id, or -1 when the entity conflicts with an existing row;
     * updateFromServer relies on that -1 to detect an existing reaction.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insert(reactionEntity: ReactionEntity): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insert(entities: List<ReactionEntity>): List<Long>

    /**
     * Tries an insert first and runs both update queries only on conflict. Their WHERE clauses
     * split rows by outstandingChange = 0 versus != 0, so only one of them touches the existing
     * row. The first query never changes outstandingChange, so the second cannot also match that
     * row.
     */
    open suspend fun updateFromServer(reactionEntity: ReactionEntity) {
        if (insert(reactionEntity) == -1L) {
            updateFromServerClean(
                containerAri = reactionEntity.containerAri,
                objectAri = reactionEntity.objectAri,
                emojiId = reactionEntity.emojiId,
                count = reactionEntity.count,
                isReacted = reactionEntity.isReacted
            )
            updateFromServerWithOutstandingChanges(
                containerAri = reactionEntity.containerAri,
                objectAri = reactionEntity.objectAri,
                emojiId = reactionEntity.emojiId,
                count = reactionEntity.count,
                isReacted = reactionEntity.isReacted
            )
        }
    }

    /**
     * Deletes rows for this resource that are neither reacted nor pending, plus rows waiting on a
     * removal (2). Pending adds (1) and reacted rows with no pending edit are kept.
     */
    @Query(
        """
        DELETE FROM ReactionEntity
        WHERE containerAri = :containerAri
        AND objectAri = :objectAri
        AND ((isReacted = 0 AND outstandingChange = 0)
        OR outstandingChange = 2)""")
    abstract suspend fun clearAllForResource(
        containerAri: String,
        objectAri: String
    )


    /**
     * Only changes an existing row, so adding an emoji that has no row for this resource does
     * nothing. Example: count 4 becomes 5 and the flag becomes 1.
     */
    @Query(
        """
        UPDATE ReactionEntity
        SET outstandingChange = 1, isReacted = 1, count = count + 1
        WHERE containerAri = :containerAri AND objectAri = :objectAri AND emojiId = :emojiId
        """)
    abstract suspend fun addLocalReaction(
        containerAri: String,
        objectAri: String,
        emojiId: String
    )

    @Query(
        """
        UPDATE ReactionEntity
        SET outstandingChange = 2, isReacted = 0, count = count - 1
        WHERE containerAri = :containerAri AND objectAri = :objectAri AND emojiId = :emojiId
        """)
    abstract suspend fun removeLocalReaction(
        containerAri: String,
        objectAri: String,
        emojiId: String
    )

    /**
     * Reverts a pending add only while the flag is still 1, e.g. count 5 back to 4. Once the
     * server merge has cleared the flag, this matches nothing.
     */
    @Query(
        """
        UPDATE ReactionEntity
        SET outstandingChange = 0, isReacted = 0, count = count - 1
        WHERE containerAri = :containerAri
        AND objectAri = :objectAri
        AND emojiId = :emojiId
        AND outstandingChange == 1
        """)
    abstract suspend fun rollbackAdd(
        containerAri: String,
        objectAri: String,
        emojiId: String
    )

    /**
     * Mirror of rollbackAdd for a pending removal (2), adding the decremented count back.
     */
    @Query(
        """
        UPDATE ReactionEntity
        SET outstandingChange = 0, isReacted = 1, count = count + 1
        WHERE containerAri = :containerAri
        AND objectAri = :objectAri
        AND emojiId = :emojiId
        AND outstandingChange == 2
        """)
    abstract suspend fun rollbackRemove(
        containerAri: String,
        objectAri: String,
        emojiId: String
    )

    @Query(
        """
        UPDATE ReactionEntity
        SET count = :count, isReacted = :isReacted
        WHERE containerAri = :containerAri
        AND objectAri = :objectAri
        AND emojiId = :emojiId
        AND outstandingChange = 0
        """)
    protected abstract suspend fun updateFromServerClean(
        containerAri: String,
        objectAri: String,
        emojiId: String,
        count: Int,
        isReacted: Boolean
    )

    /**
     * Overwrites count with the server value but keeps the local isReacted. The flag clears only
     * when the server matches the pending edit. Example: a local add took count 2 to 3 with flag
     * 1. If the server returns 3 and true, the row becomes clean. If it returns 2 and false, count
     * becomes 2 while isReacted stays 1 and the flag stays 1.
     */
    @Query(
        """
        UPDATE ReactionEntity
        SET count = :count,
        outstandingChange = CASE 
        WHEN outstandingChange = 1 AND isReacted = 1 AND :isReacted = 1 THEN 0 
        WHEN outstandingChange = 2 AND isReacted = 0 AND :isReacted = 0 THEN 0 
        ELSE outstandingChange 
        END
        WHERE containerAri = :containerAri
        AND objectAri = :objectAri
        AND emojiId = :emojiId
        AND outstandingChange != 0
        """)
    protected abstract suspend fun updateFromServerWithOutstandingChanges(
        containerAri: String,
        objectAri: String,
        emojiId: String,
        count: Int,
        isReacted: Boolean
    )

    /**
     * Returns rows with no pending edit and pending adds but not pending removals, so a removed
     * reaction disappears before the server confirms it.
     */
    @Query(
        """
        SELECT * FROM ReactionEntity WHERE containerAri = :containerAri AND objectAri = :objectAri
        AND (outstandingChange = 0 OR outstandingChange = 1)
        """)
    abstract fun observe(containerAri: String, objectAri: String): Flow<List<ReactionEntity>>

    /**
     * Emits null when no row matches, including when the only matching row is a pending removal.
     */
    @Query(
        """
        SELECT isReacted FROM ReactionEntity WHERE 
        containerAri = :containerAri
        AND objectAri = :objectAri
        AND emojiId = :emojiId
        AND (outstandingChange = 0 OR outstandingChange = 1)
        """
    )
    abstract fun observeEmojiIsReacted(
        containerAri: String,
        objectAri: String,
        emojiId: String
    ): Flow<Boolean?>

    /**
     * Merges each reaction in list order through the single-entity overload.
     */
    open suspend fun updateFromServer(reactions: List<ReactionEntity>) {
        reactions.forEach { updateFromServer(it) }
    }

}
