/*
 * Room DAO for the page_body table that reads, streams, inserts and deletes rows. The two upserts
 * first run an UPDATE and insert a new row only when no row matched. The local body and format are
 * written separately from the remote format, so either upsert leaves the other columns unchanged
 * on an existing row and null on a new one.
 */
package com.atlassian.android.confluence.core.feature.viewpage.body.data.db

import androidx.annotation.WorkerThread
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.REPLACE
import androidx.room.Query
import androidx.room.Transaction
import com.atlassian.android.confluence.core.feature.viewpage.metadata.data.network.model.PageBodyFormat

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

@Dao
interface PageBodyEntityDao {
    @Query("SELECT * from page_body where pageId = :pageId")
    fun getPageBody(pageId: Long): Maybe<PageBodyEntity>

    /**
     * Selects only the local format column; the Maybe completes empty when the id has no row.
     */
    @Query("SELECT localPageBodyFormat from page_body where pageId = :pageId")
    fun getPageBodyFormat(pageId: Long): Maybe<String>

    @Transaction
    @Query(
        """
        UPDATE page_body
        SET body = :pageBody, localPageBodyFormat = :localPageBodyFormat
        WHERE pageId = :pageId
    """
    )
    /**
     * Returns the number of rows changed, which is 0 when no row has this pageId; upsertPageBody
     * relies on that count.
     */
    fun updatePageBody(pageId: Long, pageBody: String, localPageBodyFormat: PageBodyFormat): Int

    @Transaction
    @Query(
        """
        UPDATE page_body
        SET remotePageBodyFormat = :pageBodyFormat
        WHERE pageId = :pageId
    """
    )
    fun updateRemotePageBodyFormat(pageId: Long, pageBodyFormat: PageBodyFormat): Int

    @Insert(onConflict = REPLACE)
    fun insert(vararg pageBodyEntity: PageBodyEntity): Completable

    @Insert(onConflict = REPLACE)
    fun insertPageBodies(pageBodyEntity: List<PageBodyEntity>): Completable

    @Query("SELECT * from page_body WHERE pageId = :pageId")
    fun streamPageBody(pageId: Long): Observable<PageBodyEntity>

    /**
     * Returns the subset of the given ids that already have rows.
     */
    @Query("SELECT pageId FROM page_body WHERE pageId IN (:pageIds)")
    fun getPageIdsInDB(pageIds: List<Long>): Single<List<Long>>

    @Query("DELETE FROM page_body WHERE pageId = :pageId")
    fun delete(pageId: Long): Completable

    /* ======================================= UPSERT TRANSACTIONS ======================================= */

    @Transaction
    fun upsertPageBody(pageId: Long, pageBody: String, localPageBodyFormat: PageBodyFormat) {
        val rowUpdated = updatePageBody(pageId, pageBody, localPageBodyFormat)
        // A count of 0 means the row is missing: the first save for page 5 inserts, and later
        // saves update.
        if (rowUpdated == 0) {
            // blockingAwait makes the Completable insert finish synchronously inside this
            // transaction.
            insert(
                PageBodyEntity(
                    pageId = pageId,
                    body = pageBody,
                    localPageBodyFormat = localPageBodyFormat.stringValue,
                    remotePageBodyFormat = null
                )
            ).blockingAwait()
        }
    }

    @Transaction
    fun upsertRemotePageBodyFormat(pageId: Long, pageBodyFormat: PageBodyFormat) {
        val rowUpdated = updateRemotePageBodyFormat(pageId, pageBodyFormat)
        // A row created here holds only the remote format until upsertPageBody fills the body and
        // local format.
        if (rowUpdated == 0) {
            insert(
                PageBodyEntity(
                    pageId = pageId,
                    body = null,
                    localPageBodyFormat = null,
                    remotePageBodyFormat = pageBodyFormat.stringValue
                )
            ).blockingAwait()
        }
    }

    @Query("DELETE from ${PageBodyEntity.TABLE_NAME}")
    @WorkerThread
    suspend fun deleteAll()
}
