/*
 * Picks a DatabasePurger implementation by overload: a RoomDatabase yields a RoomDatabasePurger,
 * and a plain SQLiteDatabase yields an SQLiteDatabasePurger.
 */
package com.atlassian.mobilekit.module.datakit.databasestore

import android.database.sqlite.SQLiteDatabase

import androidx.room.RoomDatabase

import com.atlassian.mobilekit.module.datakit.DatabasePurger
import com.atlassian.mobilekit.module.datakit.databasestore.room.RoomDatabasePurger
import com.atlassian.mobilekit.module.datakit.databasestore.sqlite.SQLiteDatabasePurger

fun DatabasePurger(database: RoomDatabase): DatabasePurger = RoomDatabasePurger(database)

fun DatabasePurger(database: SQLiteDatabase): DatabasePurger = SQLiteDatabasePurger(database)
