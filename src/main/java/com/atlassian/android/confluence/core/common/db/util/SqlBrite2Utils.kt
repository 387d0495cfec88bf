/*
 * Extension functions that run SqlBrite writes, upserts, updates and deletes inside transactions,
 * and that turn a Single of a Cursor into one item, an optional item or a list. The write
 * overloads all pass to the list version, with CONFLICT_REPLACE as the default conflict rule. Each
 * cursor mapper closes its cursor once it has read it.
 */
package com.atlassian.android.confluence.core.common.db.util

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteDatabase.CONFLICT_REPLACE
import com.atlassian.android.common.db.utils.Writeable
import com.squareup.sqlbrite2.BriteDatabase
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * The query runs only when the Single is subscribed, not when this is called, so each subscription
 * opens a new cursor.
 */
fun BriteDatabase.querySingle(sql: String, vararg args: String): Single<Cursor> =
    Single.fromCallable { query(sql, *args) }

fun BriteDatabase.write(table: String, vararg input: Writeable) = write(table, CONFLICT_REPLACE, *input)

fun BriteDatabase.write(
    table: String,
    input: List<Writeable>
) = write(table, CONFLICT_REPLACE, input)

fun BriteDatabase.write(
    table: String,
    @BriteDatabase.ConflictAlgorithm conflictAlgorithm: Int,
    vararg input: Writeable
) = write(table, conflictAlgorithm, input.toList())

fun BriteDatabase.write(
    table: String,
    @BriteDatabase.ConflictAlgorithm conflictAlgorithm: Int,
    input: List<Writeable>
) {
    // All inserts share one transaction, so a throw part way through skips markSuccessful and none
    // of the batch is committed.
    inTransaction {
        input.forEach {
            insert(table, it.write(), conflictAlgorithm)
        }
    }
}

/**
 * Runs [transaction] inside a new transaction, marking it successful if no exception is thrown.
 */
fun BriteDatabase.inTransaction(transaction: Runnable) = inTransaction { transaction.run() }
fun BriteDatabase.inTransaction(transaction: BriteDatabase.() -> Unit) {
    // Closing the transaction through use ends it, and it commits only if markSuccessful was
    // reached, so an exception from the block rolls it back.
    newTransaction().use {
        transaction()
        it.markSuccessful()
    }
}

fun BriteDatabase.upsert(
    table: String,
    contentValues: ContentValues,
    whereClause: String,
    vararg args: String
) = inTransaction {
    // Insert happens only when the update matched zero rows; if the where clause matched two rows,
    // both are updated and nothing is inserted.
    if (update(table, contentValues, whereClause, *args) == 0) {
        insert(table, contentValues)
    }
}

fun <T : Writeable> BriteDatabase.upsert(
        table: String,
        input: List<T>,
        whereClauseProvider: (T) -> WhereClause
) {
    this.inTransaction {
        input.forEach { item ->
            val clause = whereClauseProvider(item)
            val affectedRows = update(
                    table,
                    item.write(),
                    clause.clause,
                    *clause.args.toTypedArray()
            )
            if (affectedRows == 0) {
                // write() is called again here, so the inserted values come from a second call
                // rather than from the values passed to update.
                insert(table, item.write())
            }
        }
    }
}

/**
 * Convenience method to run a delete operation inside [BriteDatabase.inTransaction].
 *
 * Refer to [SQLiteDatabase.delete]
 */
fun BriteDatabase.deleteInTransaction(
    table: String,
    whereClause: String? = null,
    vararg whereArgs: String
) = inTransaction {
    delete(table, whereClause, *whereArgs)
}

/**
 * Convenience method to run an update operation inside [BriteDatabase.inTransaction].
 *
 * Refer to [SQLiteDatabase.update]
 */
fun BriteDatabase.updateInTransaction(
    table: String,
    contentValues: ContentValues,
    whereClause: String,
    vararg whereArgs: String
) = inTransaction {
    update(table, contentValues, whereClause, *whereArgs)
}

/**
 * Maps the top result of a [Cursor] to an object of type [T].
 *
 * @throws EntryNotFound Whenever the cursor is empty.
 */
inline fun <T> Single<Cursor>.toItem(crossinline mapper: (Cursor) -> T): Single<T> = map {
    it.use {
        // moveToFirst returns false for a cursor with no rows, which turns an empty result into an
        // error instead of a mapper call.
        if (!it.moveToFirst()) {
            throw EntryNotFound()
        }
        mapper(it)
    }
}

/**
 * Completes empty when no data is found
 */
inline fun <T> Single<Cursor>.toOptionalItem(crossinline mapper: (Cursor) -> T): Maybe<T> =
    flatMapMaybe { maybeCursor -> Maybe.just(maybeCursor) }
        .flatMap {
            it.use {
                // The mapper reads only the first row, and the cursor is closed whether the result
                // is empty or not.
                if (!it.moveToFirst()) Maybe.empty() else Maybe.just(mapper(it))
            }
        }

/**
 * Maps all the results of a [Cursor] to an object of type [T].
 */
inline fun <T> Single<Cursor>.toItemList(crossinline mapper: (Cursor) -> T): Single<List<T>> = map {
    it.use {
        buildList {
            // The cursor starts before its first row, so moveToNext visits every row from the
            // first, and an empty cursor gives an empty list.
            while (it.moveToNext()) {
                add(mapper(it))
            }
        }
    }
}

/**
 * The update runs right away when this is called, not on subscription, and the Completable only
 * reports its row count.
 */
fun BriteDatabase.updateOrThrowError(
    table: String,
    contentValues: ContentValues,
    whereClause: String?,
    vararg args: String
): Completable = update(table, contentValues, whereClause, *args).let { rowsUpdated ->
    if (rowsUpdated > 0) {
        Completable.complete()
    } else {
        val message = "Error updating database in local db. " +
            "rowsUpdated less than or equal to zero: [$rowsUpdated]"
        // A where clause that matches no rows gives zero here, which becomes an error.
        Completable.error(Throwable(message))
    }
}

/**
 * Throws [EntryNotFound] if the [Map] is empty
 */
fun <K, V> Single<Map<K, V>>.throwIfEmpty(): Single<Map<K, V>> = map { map ->
    if (map.isEmpty()) {
        throw EntryNotFound()
    } else {
        map
    }
}
