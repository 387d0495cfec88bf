package com.atlassian.android.confluence.core.common.db.store

import com.atlassian.android.common.db.utils.Writeable
import com.atlassian.android.confluence.core.common.db.list_metadata.DbListMetadataStore
import com.atlassian.android.confluence.core.common.db.paging.DbPagedCollection
import com.squareup.sqlbrite2.BriteDatabase
import io.reactivex.Observable

/**
 * This is a special type of store that is capable of storing only single list with no identifier.
 * The list is identified by the table name.
 */
abstract class SingleListDbStore<T : Writeable>(
    db: BriteDatabase,
    metadataStore: DbListMetadataStore,
    tableNameFormat: String,
    customSelectStatement: String? = null
) : DbStore<T>(db, metadataStore, tableNameFormat, customSelectStatement) {

    /**
     * Params are ignored, and the identifier is tableName, so this is valid only after setUser.
     */
    override fun getListIdentifier(vararg params: String): String {
        return tableName
    }

    fun stream(): Observable<DbPagedCollection<T>> = streamItems()

    /**
     * No params and no delete where clause are passed, so clearStore empties the whole table.
     */
    fun add(page: DbPagedCollection<T>, clearStore: Boolean) {
        addItems(page, clearStore)
    }
}
