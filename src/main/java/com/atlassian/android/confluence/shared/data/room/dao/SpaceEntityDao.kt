/*
 * Reads and writes cached spaces. The list queries return Flows of SpaceWithHomePage, which emit
 * again when the table changes, and @Transaction makes each one read its rows and related data
 * together. Starred lists sort by name with the UNICODE collation. Recent lists sort by
 * lastVisitDate, newest first. The main variants return at most three rows. Bulk insert ignores
 * conflicts and bulk update fails on them, which fits UpsertDao.upsert's order of insert, then
 * update only for conflicts.
 */
package com.atlassian.android.confluence.shared.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RewriteQueriesToDropUnusedColumns
import androidx.room.Transaction
import androidx.room.Update
import com.atlassian.android.confluence.shared.data.room.SpaceEntity
import com.atlassian.android.confluence.shared.data.room.compound.SpaceWithHomePage
import io.reactivex.Completable
import kotlinx.coroutines.flow.Flow
import org.joda.time.Instant

@Dao
abstract class SpaceEntityDao : UpsertDao<SpaceEntity>() {

    /**
     * Returns -1 for each entity that conflicts with an existing row, and UpsertDao.upsert sends
     * exactly those entities to update.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insert(entities: List<SpaceEntity>): List<Long>

    /**
     * FAIL aborts on a constraint conflict during the update instead of replacing or skipping
     * rows.
     */
    @Update(onConflict = OnConflictStrategy.FAIL)
    abstract suspend fun update(entities: List<SpaceEntity>)

    @Query("DELETE FROM SpaceEntity")
    abstract suspend fun deleteSpaces()

    @Query("DELETE FROM SpaceEntity WHERE spaceKey = :spaceKey")
    abstract suspend fun deleteSpace(spaceKey: String)

    @Query(
        "UPDATE SpaceEntity " +
                "SET isStarred = :starred " +
                "WHERE spaceKey = :spaceKey"
    )
    abstract suspend fun updateStarred(spaceKey: String, starred: Boolean)

    /**
     * Runs the same statement as deleteSpaces and removes every cached space.
     */
    @Query("DELETE FROM SpaceEntity")
    abstract suspend fun deleteAll()

    /**
     * RewriteQueriesToDropUnusedColumns lets Room select only the columns SpaceWithHomePage needs
     * rather than every SpaceEntity column.
     */
    @RewriteQueriesToDropUnusedColumns
    @Transaction
    @Query("SELECT * FROM SpaceEntity ORDER BY name COLLATE UNICODE")
    abstract fun allSpaces(): Flow<List<SpaceWithHomePage>>

    @RewriteQueriesToDropUnusedColumns
    @Transaction
    @Query(
        "SELECT * FROM SpaceEntity " +
                "WHERE isStarred = 1 " +
                "ORDER BY name COLLATE UNICODE"
    )
    abstract fun starredSpaces(): Flow<List<SpaceWithHomePage>>

    /**
     * Emits false for an empty table and true once any space row exists.
     */
    @RewriteQueriesToDropUnusedColumns
    @Query(
        "SELECT EXISTS( " +
                "SELECT 1 FROM SpaceEntity " +
                "LIMIT 1)"
    )
    abstract fun spacesExist(): Flow<Boolean>

    /**
     * Spaces with a null lastVisitDate, never visited, are left out.
     */
    @RewriteQueriesToDropUnusedColumns
    @Transaction
    @Query(
        "SELECT * FROM SpaceEntity " +
                "WHERE lastVisitDate IS NOT NULL " +
                "ORDER BY lastVisitDate DESC"
    )
    abstract fun recentSpaces(): Flow<List<SpaceWithHomePage>>

    @RewriteQueriesToDropUnusedColumns
    @Transaction
    @Query(
        "SELECT * FROM SpaceEntity " +
                "WHERE isStarred = 1 " +
                "ORDER BY name COLLATE UNICODE " +
                "LIMIT 3"
    )
    abstract fun mainStarredSpaces(): Flow<List<SpaceWithHomePage>>

    @RewriteQueriesToDropUnusedColumns
    @Transaction
    @Query(
        "SELECT * FROM SpaceEntity " +
                "WHERE lastVisitDate IS NOT NULL " +
                "ORDER BY lastVisitDate DESC " +
                "LIMIT 3"
    )
    abstract fun mainRecentSpaces(): Flow<List<SpaceWithHomePage>>

    /**
     * Returns null when no space has this key.
     */
    @Transaction
    @Query("SELECT * FROM SpaceEntity WHERE spaceKey = :spaceKey")
    abstract suspend fun getSpace(spaceKey: String): SpaceWithHomePage?

    @Query("SELECT * FROM SpaceEntity WHERE spaceKey = :spaceKey")
    abstract fun observeSpace(spaceKey: String): Flow<SpaceEntity?>

    /**
     * Returns an RxJava Completable instead of suspending, and the update runs only when that
     * Completable is subscribed.
     */
    @Query(
        "UPDATE SpaceEntity SET isWatched = :watched WHERE spaceKey = :spaceKey"
    )
    abstract fun updateWatched(spaceKey: String, watched: Boolean): Completable

    /**
     * Setting this date is what makes a space show up in recentSpaces and mainRecentSpaces.
     */
    @Query(
        "UPDATE SpaceEntity " +
                "SET lastVisitDate = :lastVisitedDate " +
                "WHERE spaceKey = :spaceKey"
    )
    abstract suspend fun updateLastVisitedDate(spaceKey: String, lastVisitedDate: Instant)
}
