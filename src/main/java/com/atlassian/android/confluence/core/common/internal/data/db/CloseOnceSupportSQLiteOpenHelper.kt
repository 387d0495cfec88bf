/*
 * Wraps a SupportSQLiteOpenHelper so that after close() runs, any later request for a readable or
 * writable database throws instead of reopening it. The closed flag is set before the delegate
 * closes. Close and both getters share the instance lock, so a getter cannot run between those
 * steps.
 */
package com.atlassian.android.confluence.core.common.internal.data.db

import android.database.sqlite.SQLiteException
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A wrapper that throws an exception if the user tries to re-open
 * the database after it has been closed.
 */
class CloseOnceSupportSQLiteOpenHelper(
    private val delegate: SupportSQLiteOpenHelper
) : SupportSQLiteOpenHelper {

    /**
     * Never reset, so the wrapper stays closed for the rest of its lifetime.
     */
    private val closed = AtomicBoolean(false)

    @Synchronized
    override fun close() {
        closed.set(true)
        delegate.close()
    }

    override val databaseName: String?
        get() = delegate.databaseName

    override fun setWriteAheadLoggingEnabled(enabled: Boolean) {
        delegate.setWriteAheadLoggingEnabled(enabled)
    }

    override val writableDatabase: SupportSQLiteDatabase
        @Synchronized
        get() {
            if (closed.get()) {
                throw SQLiteAlreadyClosedException()
            }

            return delegate.writableDatabase
        }

    override val readableDatabase: SupportSQLiteDatabase
        @Synchronized
        get() {
            if (closed.get()) {
                throw SQLiteAlreadyClosedException()
            }

            return delegate.readableDatabase
        }

    /**
     * Extends SQLiteException, so callers that catch SQLiteException also catch this one.
     */
    class SQLiteAlreadyClosedException : SQLiteException(
        "CloseOnceSupportSQLiteOpenHelper is already closed and does not " +
            "allow reopening."
    )
}
