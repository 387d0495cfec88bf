/*
 * Reads and updates the settings row in one user's table through BriteDatabase, returning results
 * as Rx types.
 */
package com.atlassian.android.confluence.core.common.db.settings

import android.content.ContentValues

import com.atlassian.android.common.db.utils.DbUtils
import com.atlassian.android.confluence.core.common.db.util.querySingle
import com.atlassian.android.confluence.core.common.db.util.toItem
import com.atlassian.android.confluence.core.common.db.util.updateOrThrowError
import com.squareup.sqlbrite2.BriteDatabase

import io.reactivex.Completable
import io.reactivex.Single

class DbSettingsClient internal constructor(private val db: BriteDatabase) {

    private lateinit var tableName: String
    private lateinit var selectItems: String

    /**
     * Must be called before any other method, because the lateinit fields throw on first access
     * otherwise; calling it again switches the client to another user.
     */
    fun setUser(userId: String) {
        tableName = DbUtils.asUser(DbSettings.TABLE, userId)
        selectItems = DbUtils.asUser(SELECT, userId)
    }

    /**
     * Each cursor row is turned into a DbSettings through its Cursor constructor.
     */
    fun getDbSetting(): Single<DbSettings>
            = db.querySingle(selectItems).toItem { cursor -> DbSettings(cursor) }

    fun updateSoundSetting(soundType: String, soundPath: String?): Completable {
        val values = ContentValues().apply {
            put(DbSettings.COL_SOUND_TYPE, soundType)
            put(DbSettings.COL_SOUND_PATH, soundPath)
        }
        // The null selection targets every row in the table, and only the columns put here change.
        return db.updateOrThrowError(tableName, values, null)
    }

    fun updateVibrateSetting(isVibrate: Boolean): Completable {
        val values = ContentValues().apply {
            put(DbSettings.COL_VIBRATE, isVibrate)
        }
        return db.updateOrThrowError(tableName, values, null)
    }
}
