/*
 * Persists and reads page metadata through a BriteDatabase, keyed by page_id. Each statement and
 * the user and liked-user table names are passed through DbUtils.asUser with the current user id
 * in setUser. setUser must therefore run before observePageMetadata, getLastUpdatedTime or
 * getSpaceId; otherwise the lateinit fields throw. Writes are wrapped in Completables and reads
 * use suspend functions on ioDispatcher, while observePageMetadata returns a live stream.
 */
package com.atlassian.android.confluence.core.feature.viewpage.metadata.data.db

import android.content.ContentValues
import android.database.Cursor
import com.atlassian.android.common.db.utils.DbUtils
import com.atlassian.android.confluence.core.common.db.DbSyncStatus
import com.atlassian.android.confluence.core.common.db.list_metadata.DbListMetadataStore
import com.atlassian.android.confluence.core.common.db.store.DbStore
import com.atlassian.android.confluence.core.common.db.user.DbUser
import com.atlassian.android.confluence.core.common.db.util.upsert
import com.atlassian.android.confluence.core.feature.viewpage.metadata.data.likes.db.DbPageLikedUser
import com.squareup.sqlbrite2.BriteDatabase
import io.reactivex.Completable
import io.reactivex.Observable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class DbPageMetadataStore(
    db: BriteDatabase,
    metadataStore: DbListMetadataStore,
    val ioDispatcher: CoroutineDispatcher
) : DbStore<DbPageMetadata>(db, metadataStore, DbPageMetadata.TABLE), PageMetadataStore {

    /**
     * Set in setUser from the unprefixed templates below.
     */
    private lateinit var selectPageIncludingLikedUsers: String
    private lateinit var selectLastModifiedDate: String
    private lateinit var selectSpaceId: String

    private lateinit var dbUserTable: String
    private lateinit var dbPageLikesTable: String

    /**
     * The left joins yield one row per liking user. A page with no likes still gives one row whose
     * liker and user columns are null, and an unknown page_id gives no rows.
     */
    private val SELECT_STATEMENT = "SELECT * FROM ${DbPageMetadata.TABLE}" +
        " LEFT JOIN ${DbPageLikedUser.TABLE}" +
        " ON ${DbPageMetadata.TABLE}.page_id = ${DbPageLikedUser.TABLE}.page_id" +
        " LEFT JOIN ${DbUser.TABLE}" +
        " ON ${DbPageLikedUser.TABLE}.account_id = ${DbUser.TABLE}.account_id" +
        " WHERE ${DbPageMetadata.TABLE}.page_id = ?"

    private val SELECT_LAST_MODIFIED_BY_PAGE_ID =
        "SELECT last_modified_date" +
            " FROM ${DbPageMetadata.TABLE}" +
            " WHERE page_id = ?"

    private val SELECT_SPACE_ID_FOR_PAGE =
        "SELECT space_id" +
            " FROM ${DbPageMetadata.TABLE}" +
            " WHERE page_id = ?"

    /**
     * Ignores params, so every call maps to the same table-wide key.
     */
    override fun getConsumerTriggerKey(vararg params: String) = tableName

    override fun getStreamTriggerKey(vararg params: String) = tableName

    override fun getListIdentifier(vararg params: String): String = "PAGE_METADATA"

    fun observePageMetadata(pageId: Long): Observable<List<DbPageMetadata>> {
        // Listing all three tables makes the query re-emit when any of them changes, such as when
        // a like is added.
        val tables = listOf(tableName, dbUserTable, dbPageLikesTable)

        return db
            .createQuery(
                tables,
                selectPageIncludingLikedUsers,
                pageId.toString()
            )
            .mapToList(DbPageMetadata.Companion::from)
    }

    /**
     * Completable.fromAction defers the write until subscription. The write is matched on page_id,
     * so a second upsert for the same page targets the existing row.
     */
    override fun upsert(pageMetadata: DbPageMetadata): Completable =
        Completable.fromAction {
            withTriggerOn {
                upsert(
                    tableName,
                    pageMetadata.write(),
                    "page_id = ?",
                    pageMetadata.pageId.toString()
                )
            }
        }

    /**
     * Removes only the metadata row. Liked-user rows in the other table are not touched here.
     */
    override fun clearMetadata(pageId: Long): Completable = Completable.fromAction {
        db.delete(
            tableName,
            "page_id = ?",
            pageId.toString()
        )
    }

    override fun updateMetadataSyncStatus(pageId: Long, syncStatus: DbSyncStatus): Completable =
        Completable.fromAction {
            withTriggerOn {
                // The initial capacity is 1 because only sync_status is written. It is stored as
                // the enum's name, so renaming an enum constant changes the stored text.
                val cv = ContentValues(1)
                cv.put("sync_status", syncStatus.name)

                db.update(
                    tableName,
                    cv,
                    "page_id = ?",
                    pageId.toString()
                )
            }
        }

    /**
     * The base class is updated first, then every per-user name is recomputed, so a later call
     * swaps all of them to the new user.
     */
    override fun setUser(userId: String) {
        super.setUser(userId)

        this.dbUserTable = DbUtils.asUser(DbUser.TABLE, userId)
        this.dbPageLikesTable = DbUtils.asUser(DbPageLikedUser.TABLE, userId)

        this.selectPageIncludingLikedUsers = DbUtils.asUser(SELECT_STATEMENT, userId)
        this.selectLastModifiedDate = DbUtils.asUser(SELECT_LAST_MODIFIED_BY_PAGE_ID, userId)
        this.selectSpaceId = DbUtils.asUser(SELECT_SPACE_ID_FOR_PAGE, userId)
    }

    override fun itemFromCursor(cursor: Cursor): DbPageMetadata = DbPageMetadata.from(cursor)

    /**
     * Returns null both when the page has no row and when its column is null.
     */
    override suspend fun getLastUpdatedTime(pageId: Long): String? =
        query(selectLastModifiedDate, pageId.toString(), "last_modified_date")

    override suspend fun getSpaceId(pageId: Long): String? =
        query(selectSpaceId, pageId.toString(), "space_id")

    // Reads one nullable column of the first matching row on the IO dispatcher.
    private suspend fun query(
        selectStmt: String,
        pageId: String,
        key: String
    ): String? =
        withContext(ioDispatcher) {
            // use closes the cursor even if reading throws. When moveToFirst fails on an empty
            // result, the method returns null; extra rows are ignored.
            db.query(selectStmt, pageId).use {
                if (it.moveToFirst()) {
                    DbUtils.getNullableString(it, key)
                } else {
                    null
                }
            }
        }
}
