/*
 * Opens the legacy SQLBrite-backed database and builds a settings client bound to one user, so a
 * migration can read old data before the Room schema replaces it.
 */
package com.atlassian.android.confluence.core.common.internal.data.db.migration

import android.content.Context
import com.atlassian.android.confluence.core.common.db.DefaultConnieDbClient
import com.atlassian.android.confluence.core.common.db.settings.DbSettingsClient
import com.squareup.sqlbrite2.BriteDatabase
import com.squareup.sqlbrite2.SqlBrite
import io.reactivex.schedulers.Schedulers

/**
 * Each call opens a new BriteDatabase that wraps a fresh DefaultConnieDbClient with version 63 and
 * posts query notifications on the io scheduler, so callers must close it, as
 * SettingsRoomMigration does in doFinally.
 */
fun createLegacyDatabaseConnection(context: Context): BriteDatabase =
    SqlBrite.Builder()
        .build()
        .wrapDatabaseHelper(DefaultConnieDbClient(
            context,
            63
        ), Schedulers.io())

/**
 * setUser runs inside apply, so the client is returned with its user already set.
 */
fun setupLegacyDbConnection(
    briteDatabase: BriteDatabase,
    uniqueUserId: String
): DbSettingsClient =
    DbSettingsClient(
        briteDatabase
    ).apply { setUser(uniqueUserId) }
