package com.atlassian.android.confluence.core.common.db.util

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import com.atlassian.android.common.db.utils.Writeable
import com.squareup.sqlbrite2.BriteDatabase
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import java.util.concurrent.Callable

fun BriteDatabase.querySingle(sql: String, vararg args: String): Single<Cursor> {
    // The query runs on each subscription, not at call time; the caller must close the cursor, as
    // the mapping helpers below do.
    return Single.fromCallable(Callable { this.query(sql, *args) })
}

fun BriteDatabase.write(
        table: String,
        vararg input: Writeable
) {
    // Defaults to CONFLICT_REPLACE, so a row clashing on a unique key is overwritten.
    write(table, SQLiteDatabase.CONFLICT_REPLACE, *input)
}

fun BriteDatabase.write(
        table: String,
        input: List<Writeable>
) {
    write(table, SQLiteDatabase.CONFLICT_REPLACE, input)
}

fun BriteDatabase.write(
        table: String,
        conflictAlgorithm: Int,
        vararg input: Writeable
) {
    write(table, conflictAlgorithm, input.toList())
}

fun BriteDatabase.write(
        table: String,
        conflictAlgorithm: Int,
        input: List<Writeable>
) {
    // All inserts share one transaction, so a failure on any item rolls back the whole list.
    inTransaction { db ->
        input.forEach { writeable ->
            db.insert(table, writeable.write(), conflictAlgorithm)
        }
    }
}

fun BriteDatabase.inTransaction(transaction: Runnable) {
    inTransaction { transaction.run() }
}

fun BriteDatabase.inTransaction(transaction: (BriteDatabase) -> Unit) {
    val t = newTransaction()
    // use() ends the transaction even on error; markSuccessful is reached only if the lambda
    // returns normally, otherwise the writes roll back.
    t.use {
        transaction(this)
        t.markSuccessful()
    }
}

fun BriteDatabase.upsert(
        table: String,
        contentValues: ContentValues,
        whereClause: String,
        vararg args: String
) {
    this.inTransaction { db ->
        val affectedRows = db.update(table, contentValues, whereClause, *args)

        // Update first and insert only when no row matched; the transaction keeps both steps
        // atomic.
        if (affectedRows == 0) db.insert(table, contentValues)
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
            val affectedRows = it.update(
                    table,
                    item.write(),
                    clause.clause,
                    *clause.args.toTypedArray()
            )
            if (affectedRows == 0) {
                it.insert(table, item.write())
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
) = inTransaction { it.delete(table, whereClause, *whereArgs) }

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
) = inTransaction { it.update(table, contentValues, whereClause, *whereArgs) }

/**
 * Maps the top result of a [Cursor] to an object of type [T].
 *
 * @throws EntryNotFound Whenever the cursor is empty.
 */
fun <T> Single<Cursor>.toItem(mapper: (Cursor) -> T): Single<T> = map {
    // The cursor is closed after mapping, so the mapper must copy values out rather than keep the
    // cursor.
    it.use { cursor ->
        if (!cursor.moveToFirst()) throw EntryNotFound()
        mapper(cursor)
    }
}

/**
 * Safely maps the top result of a [Cursor] to an object of type [T] and returns an empty
 * [Maybe] if no value was found.  Transforms a [Cursor] from
 * [BriteDatabase] into [Maybe], if the cursor is empty it returns [Maybe.empty]
 */
fun <T> Single<Cursor>.toOptionalItem(mapper: (Cursor) -> T): Maybe<T> = flatMapMaybe { Maybe.just(it) }
        .flatMap { cursor ->
            cursor.use {
                // An empty cursor completes without an error, unlike toItem.
                if (!it.moveToFirst()) {
                    Maybe.empty<T>()
                } else {
                    Maybe.just(mapper(it))
                }
            }
        }

/**
 * Maps all the results of a [Cursor] to an object of type [T].
 */
fun <T> Single<Cursor>.toItemList(mapper: (Cursor) -> T): Single<List<T>> = map {
    it.use { cursor ->
        ArrayList<T>().apply {
            // The cursor starts before the first row, so moveToNext visits every row; an empty
            // cursor gives an empty list.
            while (cursor.moveToNext()) {
                add(mapper(cursor))
            }
        }.toList()
    }
}

/**
 * Runs an update and emits an error if no rows were updated.
 */
fun BriteDatabase.updateOrThrowError(
        table: String,
        contentValues: ContentValues,
        whereClause: String?,
        vararg args: String
): Completable {
    // The update runs when this function is called, not on subscription.
    val rowsUpdated = update(table, contentValues, whereClause, *args)
    return if (rowsUpdated > 0) {
        Completable.complete()
    } else {
        Completable.error(Throwable("Error updating database in local db. rowsUpdated less than or equal to zero: [$rowsUpdated]"))
    }
}

/**
 * Throws [EntryNotFound] if the [Map] is empty
 */
fun <K, V> Single<Map<K, V>>.throwIfEmpty() = map { it -> if (it.isEmpty()) throw EntryNotFound() else it }
