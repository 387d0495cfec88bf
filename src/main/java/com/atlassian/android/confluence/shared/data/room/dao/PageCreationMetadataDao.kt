package com.atlassian.android.confluence.shared.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.atlassian.android.confluence.shared.data.room.PageCreationMetadataEntity
import com.atlassian.android.confluence.shared.data.room.compound.PageCreationMetadataWithSpace

/**
 * Provides methods for interacting with space metadata, in
 * the context of creating pages
 *
 */
@Dao
abstract class PageCreationMetadataDao : UpsertDao<PageCreationMetadataEntity>() {

    /**
     * Returns the creation metadata for global creation
     *
     */
    @Query("SELECT * FROM ${PageCreationMetadataEntity.TABLE_NAME} " +
        "WHERE ${PageCreationMetadataEntity.SPACE_KEY} is NULL "+
        "AND ${PageCreationMetadataEntity.PAGE_ID} is NULL " +
        "LIMIT 1")
    /**
     * The global row is the one with both spaceKey and pageId null; if several exist, LIMIT 1
     * picks any of them.
     */
    abstract suspend fun globalLocation(): PageCreationMetadataWithSpace?

    /**
     * Returns the creation metadata for the page [pageId]
     *
     * @param pageId The id of the page in question
     */
    @Query("SELECT * FROM ${PageCreationMetadataEntity.TABLE_NAME} " +
        "WHERE ${PageCreationMetadataEntity.PAGE_ID} = :pageId " +
        "LIMIT 1")
    /**
     * Null when no row has this pageId; duplicates resolve to an arbitrary row because of LIMIT 1.
     */
    abstract suspend fun locationForPage(pageId: Long): PageCreationMetadataWithSpace?

    /**
     * Returns the creation metadata for the provided [spaceKey]
     *
     * @param spaceKey the space key to query by
     */
    @Query("SELECT * FROM ${PageCreationMetadataEntity.TABLE_NAME} " +
        "WHERE ${PageCreationMetadataEntity.SPACE_KEY} = :spaceKey " +
            "LIMIT 1" )
    /**
     * Matching uses =, so rows with a null spaceKey are never returned here; only the global query
     * reaches them.
     */
    abstract suspend fun locationForSpace(spaceKey: String): PageCreationMetadataWithSpace?

    @Query("DELETE FROM ${PageCreationMetadataEntity.TABLE_NAME}")
    abstract suspend fun deleteAll()

    /**
     * REPLACE deletes any row with a conflicting key and inserts the new one, overwriting every
     * column.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(
        entities: List<PageCreationMetadataEntity>
    ): List<Long>

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun update(entities: List<PageCreationMetadataEntity>)
}
