/*
 * Declares a reactive read and write of a page's stored table, plus the shared parameterised query
 * that selects one row by page id.
 */
package com.atlassian.android.confluence.core.feature.viewpage.table.data.db

import io.reactivex.Completable
import io.reactivex.Maybe

interface DbPageTableClient {

    fun getPageTable(pageId: Long): Maybe<DbPageTable>

    fun write(table: DbPageTable): Completable
}

internal val SELECT_BY_PAGE_ID = "SELECT * FROM ${DbPageTable.TABLE} WHERE ${DbPageTable.PAGE_ID} = ?"
