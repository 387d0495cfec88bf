/*
 * Room callback that seeds a default row into the settings table when the database file is first
 * created, and records a breadcrumb when Room rebuilds the database destructively. The insert runs
 * asynchronously on the injected scheduler, so onCreate returns before the row exists, and a
 * failed insert is only logged.
 */
package com.atlassian.android.confluence.core.common.internal.data.db

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

import com.atlassian.android.confluence.core.common.arch.rx.subscribeByLoggingError
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/**
 * Initializes the database when its created
 */
class DatabaseInitializer(
    private val scheduler: Scheduler = Schedulers.io()
) : RoomDatabase.Callback() {
    
    override fun onCreate(db: SupportSQLiteDatabase) {
        super.onCreate(db)
        // INSERT OR IGNORE skips the row instead of failing if it conflicts with an existing one.
        Completable
            .fromAction { db.execSQL("INSERT OR IGNORE INTO settings VALUES (0, 'DEFAULT', null, 1)") }
            .subscribeOn(scheduler)
            .observeOn(scheduler)
            .subscribeByLoggingError()
    }

    override fun onDestructiveMigration(db: SupportSQLiteDatabase) {
        super.onDestructiveMigration(db)
        Sawyer.safe.recordBreadcrumb("Performed a destructive database migration.", emptyMap())
    }

}
