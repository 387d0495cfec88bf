/*
 * Stores and streams the recently viewed list on top of the shared DbStore base, reading rows from
 * the page metadata table through the recently viewed query. A write runs inside withTriggerOn and
 * follows a fixed order: it may first clear every last-seen date, then upserts each page of the
 * batch, then records the list's paging metadata under one list id. The list id and both trigger
 * keys ignore their params, so every call shares one list and one trigger key, the table name.
 */
package com.atlassian.android.confluence.core.feature.recentlyviewed.data.database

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

class DbRecentlyViewedStore(
        db: BriteDatabase,
        metadataStore: DbListMetadataStore
) : DbStore<DbPageMetadata>(
        db,
        metadataStore,
        DbPageMetadata.TABLE,
        ORDERED_RECENTLY_VIEWED_PAGES
), RecentlyViewedStore {

    override fun stream(): Observable<DbPagedCollection<DbPageMetadata>> = streamItems()

    override fun itemFromCursor(cursor: Cursor): DbPageMetadata = DbPageMetadata.from(cursor)

    override fun getListIdentifier(vararg params: String) = RECENTLY_VIEWED_LIST_ID

    override fun getConsumerTriggerKey(vararg params: String) = tableName

    override fun getStreamTriggerKey(vararg params: String) = tableName

    override fun upsertRecentlyViewedPages(page: DbPagedCollection<DbPageMetadata>,
                                           clearCache: Boolean) {
        upsert(page, clearCache)
    }

    /**
     * Nulls last_seen_date on every row that has one instead of deleting rows. The stream query
     * requires a non-null last_seen_date, so cleared pages leave the list while their other
     * metadata stays in the table.
     */
    fun clearCache() {
        db.update(
                tableName,
                ContentValues().apply {
                    putNull("last_seen_date")
                },
                "last_seen_date IS NOT NULL"
        )
    }

    private fun upsert(page: DbPagedCollection<DbPageMetadata>,
                       clearCache: Boolean,
                       vararg params: String) {
        // This is always RECENTLY_VIEWED_LIST_ID because getListIdentifier ignores params. The
        // public upsert passes no params anyway.
        val listIdentifier = getListIdentifier(*params)

        withTriggerOn(params) {
            // Clearing comes before the batch is written, so the batch's rows are written after
            // the wipe and are not cleared by it.
            if (clearCache) clearCache()
            for (item in page.items) {
                // Rows are matched by page_id, with the id passed as a string bind argument.
                db.upsert(
                        tableName,
                        item.write(),
                        "page_id = ?",
                        item.pageId.toString()
                )
            }

            // Paging state is written after the items and inside the same trigger block: isLast
            // and endCursor for the single shared list id.
            metadataStore.setMetadata(
                    DbListMetadata(
                            listId = listIdentifier,
                            isLast = page.isLast,
                            endCursor = page.endCursor
                    )
            )
        }
    }
}
