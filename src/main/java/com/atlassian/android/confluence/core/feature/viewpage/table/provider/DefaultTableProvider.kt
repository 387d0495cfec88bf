/*
 * Stores and loads table HTML per page id as DbPageTable rows through the database client.
 */
package com.atlassian.android.confluence.core.feature.viewpage.table.provider

import com.atlassian.android.confluence.core.feature.viewpage.table.data.db.DbPageTable
import com.atlassian.android.confluence.core.feature.viewpage.table.data.db.DbPageTableClient
import io.reactivex.Completable
import io.reactivex.Maybe

class DefaultTableProvider(
    private val tableClient: DbPageTableClient
) : TableProvider {

    /**
     * If the client's Maybe completes empty, the result is empty too; otherwise only the row's
     * body is emitted.
     */
    override fun getTableBody(pageId: Long): Maybe<String> =
        tableClient.getPageTable(pageId).map(DbPageTable::body)

    override fun storeTableHtml(
        pageId: Long,
        html: String
    ): Completable = tableClient.write(DbPageTable(pageId = pageId, body = html))
}
