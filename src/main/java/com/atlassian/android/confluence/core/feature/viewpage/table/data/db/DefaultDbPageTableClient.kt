/*
 * Runs page-table reads and writes against a BriteDatabase. setUser fills in the per-user table
 * name and query. getPageTable runs that query with the page id as its only argument, and write
 * defers the database write until its Completable is subscribed.
 */
package com.atlassian.android.confluence.core.feature.viewpage.table.data.db

import com.atlassian.android.common.db.utils.DbUtils
import com.atlassian.android.confluence.core.common.db.util.querySingle
import com.atlassian.android.confluence.core.common.db.util.toOptionalItem
import com.atlassian.android.confluence.core.common.db.util.write
import com.squareup.sqlbrite2.BriteDatabase

import io.reactivex.Completable
import io.reactivex.Maybe

class DefaultDbPageTableClient(
    private val db: BriteDatabase
) : DbPageTableClient {

    /**
     * Both lateinit fields are assigned only by setUser. It must run before getPageTable is called
     * or before write's Completable is subscribed, or UninitializedPropertyAccessException is
     * thrown.
     */
    private lateinit var pageTable: String
    private lateinit var selectByPageId: String

    override fun getPageTable(pageId: Long): Maybe<DbPageTable> {
        return db
            .querySingle(
                selectByPageId,
                pageId.toString()
            ).toOptionalItem { cursor ->
                DbPageTable(cursor)
            }
    }

    override fun write(table: DbPageTable): Completable {
        return Completable.fromAction {
            db.write(
                pageTable,
                table
            )
        }
    }

    /**
     * Passes both the table name and the select query through DbUtils.asUser with the same userId,
     * so reads and writes stay consistent.
     */
    fun setUser(userId: String) {
        pageTable = DbUtils.asUser(DbPageTable.TABLE, userId)
        selectByPageId = DbUtils.asUser(SELECT_BY_PAGE_ID, userId)
    }
}
