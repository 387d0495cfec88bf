/*
 * Reads and writes list metadata rows through a BriteDatabase in tables scoped to one user.
 * setUser must run first: it fills the lateinit table name and select statement, and calling any
 * other method before it throws UninitializedPropertyAccessException. streamMetadata re-runs its
 * query whenever the database is notified under triggerKey, getMetadata reads once as a Single,
 * and writes and deletes go to the same user-scoped table.
 */
package com.atlassian.android.confluence.core.common.db.list_metadata

import com.atlassian.android.common.db.utils.DbUtils
import com.atlassian.android.confluence.core.common.db.util.querySingle
import com.atlassian.android.confluence.core.common.db.util.toItem
import com.atlassian.android.confluence.core.common.db.util.write
import com.squareup.sqlbrite2.BriteDatabase
import io.reactivex.Observable
import io.reactivex.Single

class DbListMetadataStore(private val db: BriteDatabase) : ListMetadataStore {
    private lateinit var listMetadataTable: String
    private lateinit var selectMetadata: String

    fun setUser(userId: String) {
        // Calling setUser again points both values at another user's table for every later call.
        listMetadataTable = DbUtils.asUser(DbListMetadata.TABLE, userId)
        selectMetadata = DbUtils.asUser(SELECT_METADATA, userId)
    }

    // Streams metadata for the returned list with the specific ID.
    // If the metadata for this ID has not been set then this will emit a default metadata object with isLast = false.
    override fun streamMetadata(triggerKey: String, listId: String): Observable<DbListMetadata> =
        db.createQuery(triggerKey, selectMetadata, listId).mapToOneOrDefault(
            { cursor -> DbListMetadata.from(cursor) },
            DbListMetadata(listId, false, null)
        )

    override fun getMetadata(listId: String): Single<DbListMetadata> = db
        .querySingle(selectMetadata, listId)
        .toItem(DbListMetadata.Companion::from)

    override fun setMetadata(listMetadata: DbListMetadata) {
        db.write(listMetadataTable, listMetadata)
    }

    override fun setMetadataList(metadataList: List<DbListMetadata>) {
        db.write(listMetadataTable, metadataList)
    }

    override fun clearMetadata(listId: String) {
        // Deletes by list ID; since list_id is the primary key, this removes at most one row.
        db.delete(listMetadataTable, "${DbListMetadata.LIST_ID} = ?", listId)
    }
}
