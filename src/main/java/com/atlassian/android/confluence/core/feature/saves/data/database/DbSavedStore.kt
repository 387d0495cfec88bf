/*
 * Keeps saved pages in the page metadata table and streams them as a paged collection. Each write
 * batch upserts rows by page ID inside withTriggerOn keyed by the table name. It then records the
 * saved list's last-page flag and end cursor in the list metadata store. With clearCache, every
 * saved row is unmarked first, so only the batch's pages stay saved.
 */
package com.atlassian.android.confluence.core.feature.saves.data.database

import android.content.ContentValues
import android.database.Cursor

import com.atlassian.android.confluence.core.common.db.list_metadata.DbListMetadata
import com.atlassian.android.confluence.core.common.db.list_metadata.DbListMetadataStore
import com.atlassian.android.confluence.core.common.db.paging.DbPagedCollection
import com.atlassian.android.confluence.core.common.db.store.DbStore
import com.atlassian.android.confluence.core.common.db.util.upsert
import com.atlassian.android.confluence.core.feature.viewpage.metadata.data.db.DbPageMetadata
import com.squareup.sqlbrite2.BriteDatabase

import io.reactivex.Observable

class DbSavedStore(
    db: BriteDatabase,
    metadataStore: DbListMetadataStore
) : DbStore<DbPageMetadata>(db, metadataStore, DbPageMetadata.TABLE, ORDERED_SAVED_PAGES), SavedStore {

    /**
     * Every call maps to the same list identifier, so saved pages form one list whatever params
     * are given.
     */
    override fun getListIdentifier(vararg params: String) = SAVED_LIST_ID

    override fun getConsumerTriggerKey(vararg params: String) = tableName

    override fun getStreamTriggerKey(vararg params: String) = tableName

    override fun itemFromCursor(cursor: Cursor) = DbPageMetadata.from(cursor)

    override fun upsertSavedPages(page: DbPagedCollection<DbPageMetadata>, clearCache: Boolean) {
        upsert(page = page, clearCache = clearCache)
    }

    override fun stream(): Observable<DbPagedCollection<DbPageMetadata>> {
        return streamItems()
    }

    /**
     * All currently saved pages will have their `isSaved` field set to 0.
     * The consumer can then use [upsert], which will only upsert entities provided.
     * This will make any unprovided pages no longer 'saved'.
     */
    fun clearCache() {
        // Only rows currently marked saved are touched; the rows stay in the table with is_saved
        // set to 0.
        db.update(tableName,
            ContentValues().apply {
                put("is_saved", 0)
            }, "is_saved = 1")
    }

    private fun upsert(
        page: DbPagedCollection<DbPageMetadata>,
        clearCache: Boolean,
        vararg params: String
    ) {
        val listIdentifier = getListIdentifier(*params)
        withTriggerOn(params) {
            if (clearCache) {
                clearCache()
            }
            page.items.forEach {
                val cv = it.write()
                // Rows match on page_id, so a page already in the table is updated in place rather
                // than added twice.
                db.upsert(tableName, cv, "page_id = ?", it.pageId.toString())
            }
            metadataStore.setMetadata(
                DbListMetadata(listIdentifier, page.isLast, page.endCursor)
            )
        }
    }
}
