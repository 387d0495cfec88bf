/*
 * Provides a per-user, SQLBrite-backed store that keeps one paged list of rows plus its list
 * metadata (last-page flag and end cursor). setUser must run before any other call, because it
 * builds the table name and the SQL that the other methods use. Reads pair the rows with their
 * metadata, either as a live stream keyed by a trigger or as a one-shot Single. Writes and resets
 * run inside a transaction that ends with a no-op statement, so listeners on the consumer key are
 * notified.
 */
package com.atlassian.android.confluence.core.common.db.store

import android.database.Cursor
import com.atlassian.android.common.db.utils.DbUtils
import com.atlassian.android.common.db.utils.Writeable
import com.atlassian.android.confluence.core.common.db.list_metadata.DbListMetadata
import com.atlassian.android.confluence.core.common.db.list_metadata.DbListMetadataStore
import com.atlassian.android.confluence.core.common.db.paging.DbPagedCollection
import com.atlassian.android.confluence.core.common.db.util.inTransaction
import com.atlassian.android.confluence.core.common.db.util.querySingle
import com.atlassian.android.confluence.core.common.db.util.toItemList
import com.atlassian.android.confluence.core.common.db.util.write
import com.atlassian.mobilekit.infrastructure.common.StateUtils
import com.squareup.sqlbrite2.BriteDatabase
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import java.util.Locale

/**
 * Used only when no custom select statement is given; it has no placeholders, so it takes no bind
 * arguments.
 */
private const val DEFAULT_SELECT_FORMAT = "SELECT * FROM %s"
/**
 * The condition 1 == 0 is always false, so this statement deletes no rows.
 */
private const val DUMMY_QUERY_FORMAT = "DELETE FROM %s WHERE 1 == 0"

abstract class DbStore<T : Writeable> @JvmOverloads constructor(
    db: BriteDatabase,
    protected val metadataStore: DbListMetadataStore,
    private val tableNameFormat: String,
    private val customSelectStatement: String? = null,
    private val deleteWhereClause: String? = null
) {
    /**
     * These lateinit fields are unset until setUser runs; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tableName: String
    private lateinit var selectItems: String
    private lateinit var dummyQuery: String

    var db: BriteDatabase = db
        protected set

    open fun setUser(userId: String) {
        tableName = DbUtils.asUser(tableNameFormat, userId)
        // The custom statement, when given, replaces the default SELECT, and both go through
        // DbUtils.asUser with the same user id.
        val selectFormat = customSelectStatement ?: String.format(Locale.US, DEFAULT_SELECT_FORMAT, tableNameFormat)
        selectItems = DbUtils.asUser(selectFormat, userId)
        // A statement that changes nothing, used only to fire triggers on the table
        val dummyFormat = String.format(Locale.US, DUMMY_QUERY_FORMAT, tableNameFormat)
        dummyQuery = DbUtils.asUser(dummyFormat, userId)
    }

    fun streamItems(vararg params: String): Observable<DbPagedCollection<T>> {

        // Params are bind arguments for the select, so they are only allowed with a custom
        // statement that has placeholders.
        if (params.isNotEmpty()) {
            StateUtils.checkNotNull(
                customSelectStatement,
                "params were provided without setting a custom select statement"
            )
        }

        val listIdentifier = getListIdentifier(*params)
        val triggerKey = getStreamTriggerKey(*params)
        // createQuery runs the select again each time the trigger key is notified, so the list
        // stays current.
        val itemsObservable = db.createQuery(triggerKey, selectItems, *params).mapToList { itemFromCursor(it) }
        val metaDataObservable = metadataStore.streamMetadata(triggerKey, listIdentifier)

        // zip pairs the nth rows emission with the nth metadata emission, so each page is built
        // from one of each.
        return Observable.zip(
            itemsObservable, metaDataObservable,
            BiFunction<List<T>, DbListMetadata, DbPagedCollection<T>> { allItems, meta ->
                DbPagedCollection(allItems, meta.isLast, meta.endCursor)
            })
    }

    fun getItems(vararg params: String): Single<DbPagedCollection<T>> {

        if (params.isNotEmpty()) {
            StateUtils.checkNotNull(
                customSelectStatement,
                "params were provided without setting a custom select statement"
            )
        }

        val listIdentifier: String = getListIdentifier(*params)
        val itemsSingle = db
            .querySingle(selectItems, *params)
            .toItemList { itemFromCursor(it) }

        val metaDataSingle = metadataStore.getMetadata(listIdentifier)

        return Single.zip(
            itemsSingle, metaDataSingle,
            BiFunction<List<T>, DbListMetadata, DbPagedCollection<T>> { dbItems, meta ->
                DbPagedCollection(dbItems, meta.isLast, meta.endCursor)
            })
    }

    fun addItems(page: DbPagedCollection<T>, clearStore: Boolean, vararg params: String) {

        // Params are bound to the delete where clause in clearItems, so that clause must exist
        // when params are given.
        if (params.isNotEmpty()) {
            StateUtils.checkNotNull(
                deleteWhereClause,
                "params were provided without setting a custom delete where clause"
            )
        }

        val listIdentifier = getListIdentifier(*params)

        // Clearing, writing and updating metadata share one transaction, so readers see the old
        // page or the new one, never a mix.
        withTriggerOn(params) {
            // With clearStore false, the new rows are added to the old ones, and the metadata is
            // still overwritten.
            if (clearStore) {
                clearItems(*params)
            }
            db.write(tableName, page.items)
            metadataStore.setMetadata(DbListMetadata(listIdentifier, page.isLast, page.endCursor))
        }
    }

    fun resetItems(vararg params: String) {

        val listIdentifier = getListIdentifier(*params)

        withTriggerOn(params) {
            clearItems(*params)
            metadataStore.clearMetadata(listIdentifier)
        }
    }

    private fun clearItems(vararg params: String) {
        // A null where clause deletes every row in the user's table.
        db.delete(tableName, deleteWhereClause, *params)
    }

    protected abstract fun itemFromCursor(cursor: Cursor): T
    abstract fun getListIdentifier(vararg params: String): String
    abstract fun getStreamTriggerKey(vararg params: String): String
    abstract fun getConsumerTriggerKey(vararg params: String): String

    /**
     * Public so callers can group their own writes; the default empty params give the key for the
     * list without params.
     */
    fun withTriggerOn(params: Array<out String> = emptyArray(), action: BriteDatabase.() -> Unit) {
        // The key comes from the params, so only listeners for that list are notified, not those
        // for the whole table.
        val consumerKey = getConsumerTriggerKey(*params)
        db.inTransaction {
            action()
            // Immediately trigger a listener on this table
            executeAndTrigger(consumerKey, dummyQuery)
        }
    }

    /**
     * Reads the lateinit fields too, so calling it before setUser throws.
     */
    override fun toString(): String {
        return """DbStore{
            | db=$db,
            | metadataStore=$metadataStore,
            | tableNameFormat='$tableNameFormat',
            | customSelectStatement='$customSelectStatement',
            | deleteWhereClause='$deleteWhereClause',
            | tableName='$tableName',
            | selectItems='$selectItems',
            | dummyQuery='$dummyQuery'
            |}
            |""".trimMargin()
    }
}
